/*
 * Loads the native ads in a shared list one after another. The listener for the ad at index asks
 * BrowserActivity.loadNativeAds to go on at index + 7, the same stride AdInserter uses, and it
 * does so whether that ad loaded or failed.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

final class AdLoadListener extends AdListener {

	final BrowserActivity activity;

	final ArrayList ads;

	final int index;


	AdLoadListener(BrowserActivity activity, ArrayList ads, int index) {
		this.activity = activity;
		this.ads = ads;
		this.index = index;
	}


	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		Log.e("MainActivity", "The previous Native Express ad loaded. " +
				"Attempting to load the next Native Express ad in the items list.");
		BrowserActivity.loadNativeAds(activity, ads, index + 7);
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		Log.e("MainActivity", errorCode + "The previous Native Express ad failed to " +
				"load. Attempting to " + "load the next Native Express ad in the items list.");
		// A failure moves on exactly as a success does, so one ad that fails does not stop the
		// later ones in the list.
		BrowserActivity.loadNativeAds(activity, ads, index + 7);
	}

}
