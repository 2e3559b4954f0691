/*
 * Opens a submitted query in a new tab, then navigates the activity to it. Null or empty input is
 * ignored.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.text.TextUtils;

import in.lorvatia.ourbrowser.dialog.OnSubmitListener;

final class UrlSubmitListener implements OnSubmitListener {

	final BrowserActivity activity;

	UrlSubmitListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSubmit(String query) {
		if (!TextUtils.isEmpty(query)) {
			activity.tabController.addTab(query);
			BrowserActivity.navigate(activity, query);
		}
	}

}
