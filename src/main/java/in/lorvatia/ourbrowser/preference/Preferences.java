package in.lorvatia.ourbrowser.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Arrays;

import in.lorvatia.ourbrowser.R;

/**
 * The settings that SettingsActivity writes, and "suggestionUrl", which has no setting on screen:
 * it replaces the engine's suggestion URL, so that runs and tests can use a server on this machine.
 */
public final class Preferences {

	final SharedPreferences prefs;

	final Resources resources;

	public Preferences(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		resources = context.getResources();
	}

	/** 0 light, 1 dark, 2 black. */
	public int getThemeMode() {
		// Stored as a string. A value that is not a number throws NumberFormatException.
		return Integer.parseInt(prefs.getString("theme", "0"));
	}

	public boolean isBlackTheme() {
		return getThemeMode() == 2;
	}

	/** The saved "tabs in a drawer" choice, else the fallback. */
	public boolean resolveTabletLayout(boolean fallback) {
		return prefs.getBoolean("tabsInDrawer", fallback);
	}

	public String getSearchEngine() {
		return prefs.getString("searchEngine", "google");
	}

	public String getSearchUrl(String query) {
		// The template holds one %s, and the query is encoded first, so "a b" goes in as "a%20b".
		return String.format(template(R.array.search_urls), Uri.encode(query));
	}

	public String getSuggestionUrl(String query) {
		// A saved "suggestionUrl" replaces the engine's template and also needs one %s.
		return String.format(prefs.getString("suggestionUrl", template(R.array.suggestion_urls)), Uri.encode(query));
	}

	private String template(int urls) {
		int engine = Arrays.asList(resources.getStringArray(R.array.engine_values)).indexOf(getSearchEngine());
		// An unknown engine gives -1 and falls back to the first entry. Both URL arrays must
		// follow the order of engine_values.
		return resources.getStringArray(urls)[Math.max(engine, 0)];
	}

}
