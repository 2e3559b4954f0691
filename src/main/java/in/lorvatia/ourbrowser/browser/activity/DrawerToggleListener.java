/*
 * Keeps at most one drawer usable at a time. Opening either drawer locks the other closed, and
 * closing a drawer unlocks the other. The left drawer is always unlocked when the right one
 * closes, but the right drawer is unlocked only while the activity's rightDrawerEnabled flag is
 * set.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerToggleListener implements DrawerLayout.DrawerListener {

	final BrowserActivity activity;

	DrawerToggleListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		View leftDrawer = activity.getLeftDrawer();
		View rightDrawer = activity.getRightDrawer();

		// Lock the other drawer while this one is open
		if (drawerView == leftDrawer) {
			activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightDrawer);
		} else {
			activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, leftDrawer);
		}
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		View leftDrawer = activity.getLeftDrawer();
		View rightDrawer = activity.getRightDrawer();

		// Unlock the other drawer again, the right one only once it is enabled
		if (drawerView == rightDrawer) {
			activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, leftDrawer);
		} else if (activity.rightDrawerEnabled) {
			activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, rightDrawer);
		}
	}

	@Override
	public final void onDrawerStateChanged(int newState) {

	}

}
