package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class DrawerToggleListener implements android.support.v4.widget.w {

	final BrowserActivity activity;

	private DrawerToggleListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(View drawerView) {
		View leftDrawer = activity.getLeftDrawer();
		View rightDrawer = activity.getRightDrawer();

		// Lock the other drawer while this one is open
		if (drawerView == leftDrawer) {
			activity.mDrawerLayout.a(1, rightDrawer);
		} else {
			activity.mDrawerLayout.a(1, leftDrawer);
		}
	}

	@Override
	public final void b(View drawerView) {
		View leftDrawer = activity.getLeftDrawer();
		View rightDrawer = activity.getRightDrawer();

		// Unlock the other drawer again, the right one only once it is enabled
		if (drawerView == rightDrawer) {
			activity.mDrawerLayout.a(0, leftDrawer);
		} else if (activity.rightDrawerEnabled) {
			activity.mDrawerLayout.a(0, rightDrawer);
		}
	}

	@Override
	public final void a(int newState) {

	}

	/**
	 * The byte is ignored. It only gives this constructor a signature distinct from the private
	 * one.
	 */
	DrawerToggleListener(BrowserActivity activity, byte marker) {
		this(activity);
	}

}
