// Stand-in for the ad service's ad size.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Width and height are dropped; the real AdSize keeps them.
	 */
	public AdSize(int width, int height) {
	}
}
