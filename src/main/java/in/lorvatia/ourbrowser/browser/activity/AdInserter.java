/*
 * Prepares the native ads held in a shared list and then starts loading them. run gives the
 * entries at indices 7, 14, 21 and so on a 300x165 size and an ad unit ID. It then passes the list
 * to BrowserActivity.loadNativeAds, starting at index 7.
 */
package in.lorvatia.ourbrowser.browser.activity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

final class AdInserter implements Runnable {

	final BrowserActivity activity;

	final ArrayList ads;


	AdInserter(BrowserActivity activity, ArrayList ads) {
		this.activity = activity;
		this.ads = ads;
	}

	@Override
	public final void run() {
		// Set up the Native Express ad at every 7th position of the list
		for (int i = 0; i < ads.size(); i += 7) {
			// Index 0 is skipped, so the first slot is 7. Every entry at a multiple of 7 must be a
			// NativeExpressAdView, or the cast throws.
			if (i > 0) {
				final NativeExpressAdView adView = (NativeExpressAdView) ads.get(i);
				adView.setAdSize(new AdSize(300, 165));
				adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			}
		}
		BrowserActivity.loadNativeAds(activity, ads, 7);
	}

}
