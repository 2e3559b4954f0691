package in.lorvatia.ourbrowser.database.bookmark;

import com.anthonycr.a.z;

import java.util.List;

import in.lorvatia.ourbrowser.database.data.DataManager;

/** The bookmarks table of the browser's database. Each URL is stored once. */
public final class BookmarkManager {

	final DataManager dataManager;

	public BookmarkManager(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	/** Hands Boolean.TRUE to the callback when the URL was added, Boolean.FALSE when it was there. */
	public void addBookmark(String url, z callback) {
		// Relies on the UNIQUE url of the bookmarks table, for which a second copy gives -1.
		callback.a(Boolean.valueOf(dataManager.insert("bookmarks", url) != -1));
	}

	public List<String> getBookmarks() {
		// Oldest first.
		return dataManager.urls("bookmarks", "_id");
	}

}
