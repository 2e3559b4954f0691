/*
 * Drawer listener that responds only to state changes. It gives both drawers a hardware layer
 * while either is being dragged and removes the layers once the drawers are idle. Open and close
 * events are ignored.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerStateListener implements DrawerLayout.DrawerListener {

	final BrowserActivity activity;

	DrawerStateListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {

	}

	@Override
	public final void onDrawerClosed(View drawerView) {

	}

	@Override
	public final void onDrawerStateChanged(int newState) {
		// Other states, such as settling, keep whatever layer type was last set.
		if (newState == DrawerLayout.STATE_DRAGGING) {
			// Hardware layers while a drawer is being dragged
			activity.mDrawerLeft.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			activity.mDrawerRight.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else if (newState == DrawerLayout.STATE_IDLE) {
			// No layers once the drawers are idle again
			activity.mDrawerLeft.setLayerType(View.LAYER_TYPE_NONE, null);
			activity.mDrawerRight.setLayerType(View.LAYER_TYPE_NONE, null);
		}
	}

}
