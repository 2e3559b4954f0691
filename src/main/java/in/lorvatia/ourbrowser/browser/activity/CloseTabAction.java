/*
 * Dialog entry labelled close_tab. It is bound to one tab index when built and closes that index
 * through the activity's tab controller when executed.
 */
package in.lorvatia.ourbrowser.browser.activity;

import in.lorvatia.ourbrowser.R;
import in.lorvatia.ourbrowser.dialog.DialogItem;

final class CloseTabAction extends DialogItem {

	final BrowserActivity activity;

	final int tabIndex;

	CloseTabAction(BrowserActivity activity, int tabIndex) {
		super(R.string.close_tab);
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public final void execute() {
		activity.tabController.closeTab(tabIndex);
	}

}
