/*
 * Closes the tab whose tag matches the clicked view's tag. Before that it hides the search
 * suggestions and removes the suggestions view from the browser frame.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class CloseTabClickListener implements View.OnClickListener {

	final BrowserActivity activity;

	CloseTabClickListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BrowserActivity.hideSuggestions(activity);
		activity.mBrowserFrame.removeView(activity.suggestionsView);
		// The clicked view must carry a non-null tag, or toString throws.
		activity.tabController.closeTabByTag(v.getTag().toString());
	}

}
