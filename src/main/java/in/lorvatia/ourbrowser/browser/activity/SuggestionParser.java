/*
 * Turns each supported suggestion reply format into a list of strings. The JSON parsers return an
 * empty list, not partial results, when a reply has the wrong shape.
 */
package in.lorvatia.ourbrowser.browser.activity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Reads search engines' suggestion replies. A reply that does not parse gives an empty list. */
final class SuggestionParser {

	/** ["query",["a","b"]] */
	static List<String> parseGoogle(String response) {
		List<String> suggestions = new ArrayList<>();
		try {
			// Only the second element holds suggestions, because the first repeats the query.
			JSONArray items = new JSONArray(response).getJSONArray(1);
			for (int i = 0; i < items.length(); i++) {
				suggestions.add(items.getString(i));
			}
		} catch (JSONException e) {
			// Drops suggestions read before the error, so a reply cut short gives nothing.
			suggestions.clear();
		}
		return suggestions;
	}

	/** One suggestion a line. */
	static List<String> parseOne(String response) {
		List<String> suggestions = new ArrayList<>();
		for (String line : response.split("\n")) {
			// Blank lines are skipped and "\r" is trimmed, so "a\r\n\nb" gives a and b.
			if (!line.trim().isEmpty()) {
				suggestions.add(line.trim());
			}
		}
		return suggestions;
	}

	/** [{"phrase":"a"}] */
	static List<String> parseDefault(String response) {
		List<String> suggestions = new ArrayList<>();
		try {
			JSONArray items = new JSONArray(response);
			for (int i = 0; i < items.length(); i++) {
				suggestions.add(items.getJSONObject(i).getString("phrase"));
			}
		} catch (JSONException e) {
			suggestions.clear();
		}
		return suggestions;
	}

}
