/*
 * HTTP response handler for search suggestions. On success it picks a parser by engine name:
 * "google", "one", or the default parser for any other value. It stores the parsed result on the
 * activity and passes it to the results display, the suggestions view and the suggestion adapter.
 * Failures are ignored, and onFinish dismisses the progress dialog however the request ended.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

final class SuggestionCallback extends TextHttpResponseHandler {

	final BrowserActivity activity;

	final String engine;


	SuggestionCallback(BrowserActivity activity, String engine) {
		this.activity = activity;
		this.engine = engine;
	}


	@Override
	public final void onSuccess(int statusCode, Header[] headers, String response) {
		if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
		// engine must be non-null, since equals is called on it.
		if (engine.equals("google")) {
			activity.searchResult = SuggestionParser.parseGoogle(response);
		} else if (engine.equals("one")) {
			activity.searchResult = SuggestionParser.parseOne(response);
		} else {
			activity.searchResult = SuggestionParser.parseDefault(response);
		}
		BrowserActivity.showResults(activity, activity.searchResult);
		BrowserActivity.showSuggestions(activity, activity.searchQuery, activity.searchResult);
		activity.suggestionAdapter.update(activity.searchResult);
		Log.e("res", activity.searchResult.toString());
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
	}

	@Override
	public final void onFinish() {
		if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
	}

}
