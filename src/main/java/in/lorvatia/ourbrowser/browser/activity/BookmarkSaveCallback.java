/*
 * Works like the add callback but shows no toast. A Boolean.TRUE result hides the bookmark panel
 * and adds the URL to the activity's bookmarks.
 */
package in.lorvatia.ourbrowser.browser.activity;

final class BookmarkSaveCallback extends com.anthonycr.a.z {

	final BrowserActivity activity;

	final String bookmarkUrl;


	BookmarkSaveCallback(BrowserActivity activity, String bookmarkUrl) {
		this.activity = activity;
		this.bookmarkUrl = bookmarkUrl;
	}


	@Override
	public final void a(Object result) {
		if (Boolean.TRUE.equals(result)) {
			activity.bookmarkPanel.hide();
			activity.bookmarks.add(bookmarkUrl);
		}
	}

}
