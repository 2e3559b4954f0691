/*
 * Keeps visited pages and bookmarks in an SQLite database. Both tables store only a URL, and
 * insert and urls serve either table by name. The bookmarks table refuses duplicates through a
 * UNIQUE constraint, which insert reports as -1, while history keeps one row per visit.
 */
package in.lorvatia.ourbrowser.database.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The browser's database: the pages visited and the bookmarks. */
public final class DataManager extends SQLiteOpenHelper {

	public DataManager(Context context) {
		// Schema version 1, with an empty onUpgrade.
		super(context, "browser.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL)");
		// UNIQUE makes a second insert of the same URL fail, and CONFLICT_IGNORE turns that
		// failure into -1.
		db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL UNIQUE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Returns the new row, or -1 when the table refuses a second copy of the URL. */
	public long insert(String table, String url) {
		ContentValues values = new ContentValues();
		values.put("url", url);
		return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/** Newest first. */
	public List<String> getHistory() {
		// AUTOINCREMENT ids only grow, so descending id order is newest visit first.
		return urls("history", "_id DESC");
	}

	public List<String> urls(String table, String orderBy) {
		List<String> urls = new ArrayList<>();
		// try-with-resources closes the cursor even if reading a row throws.
		try (Cursor cursor = getReadableDatabase().query(table, new String[] {"url"}, null, null, null, null, orderBy)) {
			while (cursor.moveToNext()) {
				urls.add(cursor.getString(0));
			}
		}
		return urls;
	}

}
