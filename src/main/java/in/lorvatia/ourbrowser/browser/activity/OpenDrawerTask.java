/*
 * Runnable that unlocks the activity's right drawer so it can be opened again. It needs the drawer
 * layout and the right drawer to exist when it runs.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.support.v4.widget.DrawerLayout;

final class OpenDrawerTask implements Runnable {

	final BrowserActivity activity;

	OpenDrawerTask(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Lock mode 0 unlocks the right drawer
		activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, activity.getRightDrawer());
	}

}
