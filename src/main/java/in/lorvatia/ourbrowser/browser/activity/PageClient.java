package in.lorvatia.ourbrowser.browser.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Records each page a normal window starts loading, and keeps the tab list and URL bar on it. */
final class PageClient extends WebViewClient {

	final BrowserActivity activity;

	PageClient(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (!activity.incognito) {
			// Every page start adds a row, reloads included, since history has no UNIQUE
			// constraint.
			activity.dataManager.insert("history", url);
		}
		// Rows show each tab's URL, so the list is redrawn when a page starts.
		activity.tabController.notifyDataSetChanged();
		if (view == activity.tabController.currentTab()) {
			activity.tabChangeListener.onTabChanged();
		}
	}

}
