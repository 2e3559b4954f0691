package in.lorvatia.ourbrowser.view;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

/** One browser tab. Its row in the tab list shows its URL, or its title while it has none. */
public final class Tab extends WebView {

	final String title;

	/** The search suggestions last shown for this tab. */
	public List<String> suggestions;

	public Tab(Context context, String title) {
		super(context);
		this.title = title;
		// Needed for the page-text script readMore runs.
		getSettings().setJavaScriptEnabled(true);
	}

	public void clearSuggestions() {
		suggestions = null;
	}

	@Override
	public String toString() {
		String url = getUrl();
		// This is the text of the tab's row, since ArrayAdapter shows toString.
		return url == null ? title : url;
	}

}
