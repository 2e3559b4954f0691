// Stand-in for the ad service's native ad view: it shows nothing, and every load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class NativeExpressAdView extends View {

	private AdListener listener;

	public NativeExpressAdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here; the real view keeps the size and needs it before loadAd.
	 */
	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// 3: no fill
		listener.onAdFailedToLoad(3);
	}
}
