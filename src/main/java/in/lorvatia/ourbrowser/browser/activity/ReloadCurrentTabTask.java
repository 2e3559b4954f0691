/*
 * Selects the current tab again by looking up its index and passing it to switchToTab, which
 * reruns the switch logic for that same tab.
 */
package in.lorvatia.ourbrowser.browser.activity;

import in.lorvatia.ourbrowser.view.Tab;

final class ReloadCurrentTabTask implements Runnable {

	final BrowserActivity activity;

	ReloadCurrentTabTask(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Tab currentTab = activity.tabController.currentTab();
		activity.switchToTab(activity.tabController.indexOf(currentTab));
	}

}
