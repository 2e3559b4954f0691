/*
 * Passes a WebView's progress and full-screen video events on to its BrowserActivity. Progress
 * from a tab that is not on screen is ignored, so the shared bar only follows the visible tab, and
 * the loading indicator hides at 100.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the current tab's progress, and a page's full-screen video. */
final class ChromeClient extends WebChromeClient {

	final BrowserActivity activity;

	ChromeClient(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (view == activity.tabController.currentTab()) {
			activity.progressBar.setProgress(newProgress);
			BrowserActivity.showLoadingIndicator(activity, newProgress < 100);
		}
	}

	@Override
	public final void onShowCustomView(View view, CustomViewCallback callback) {
		activity.showFullScreen(view, callback);
	}

	@Override
	public final void onHideCustomView() {
		activity.onPlaybackComplete();
	}

}
