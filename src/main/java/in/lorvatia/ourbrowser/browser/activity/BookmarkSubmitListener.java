/*
 * Gets the text from the bookmark panel that BrowserActivity.onCreate builds and passes it to
 * BookmarkManager, which reports the result to a BookmarkSaveCallback for that URL.
 */
package in.lorvatia.ourbrowser.browser.activity;

import in.lorvatia.ourbrowser.dialog.OnSubmitListener;

/** Saves the URL edited in the bookmark panel. */
final class BookmarkSubmitListener implements OnSubmitListener {

	final BrowserActivity activity;

	BookmarkSubmitListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSubmit(String url) {
		activity.bookmarkManager.addBookmark(url, new BookmarkSaveCallback(activity, url));
	}

}
