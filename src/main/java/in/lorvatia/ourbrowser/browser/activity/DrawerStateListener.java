package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

/**
 * Keeps both drawers' layer types in step. States other than 0 and 1 leave them unchanged.
 */
final class DrawerStateListener implements android.support.v4.widget.w {

	final BrowserActivity activity;

	DrawerStateListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(View drawerView) {

	}

	@Override
	public final void b(View drawerView) {

	}

	@Override
	public final void a(int newState) {
		if (newState == 1) {
			// Hardware layers while a drawer is being dragged
			activity.mDrawerLeft.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			activity.mDrawerRight.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else if (newState == 0) {
			// No layers once the drawers are idle again
			activity.mDrawerLeft.setLayerType(View.LAYER_TYPE_NONE, null);
			activity.mDrawerRight.setLayerType(View.LAYER_TYPE_NONE, null);
		}
	}

}
