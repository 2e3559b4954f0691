/*
 * Dialog entry labelled close_other_tabs. Its execute calls closeOtherTabs on the activity's tab
 * controller.
 */
package in.lorvatia.ourbrowser.browser.activity;

import in.lorvatia.ourbrowser.R;
import in.lorvatia.ourbrowser.dialog.DialogItem;

final class CloseOtherTabsAction extends DialogItem {

	final BrowserActivity activity;

	CloseOtherTabsAction(BrowserActivity activity) {
		super(R.string.close_other_tabs);
		this.activity = activity;
	}

	@Override
	public final void execute() {
		activity.tabController.closeOtherTabs();
	}

}
