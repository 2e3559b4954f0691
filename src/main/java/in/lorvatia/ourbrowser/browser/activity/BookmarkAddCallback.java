/*
 * Handles the result of a bookmark add. When the result is Boolean.TRUE, it hides the bookmark
 * panel, adds the URL to the activity's bookmarks and shows a confirmation toast.
 */
package in.lorvatia.ourbrowser.browser.activity;

import in.lorvatia.ourbrowser.R;
import in.lorvatia.ourbrowser.utils.MessageUtils;

final class BookmarkAddCallback extends com.anthonycr.a.z {

	final BrowserActivity activity;

	final String bookmarkUrl;


	BookmarkAddCallback(BrowserActivity activity, String bookmarkUrl) {
		this.activity = activity;
		this.bookmarkUrl = bookmarkUrl;
	}


	@Override
	public final void a(Object result) {
		// Boolean.TRUE.equals works on a null result and treats it like false.
		if (Boolean.TRUE.equals(result)) {
			activity.bookmarkPanel.hide();
			activity.bookmarks.add(bookmarkUrl);
			MessageUtils.showToast(activity, R.string.message_bookmark_added);
		}
	}

}
