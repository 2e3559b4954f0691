/*
 * A single listener object that serves the URL bar in five roles. It keeps the bar's text in step
 * with the current tab and submits the typed text on an editor action or the Enter key. It swaps
 * in the clear icon and hides suggestions on focus changes, and it handles taps on that icon. Both
 * submit paths hide the soft keyboard, pass the bar's text to BrowserActivity.submitUrl and clear
 * the current tab's suggestions. Tab-related work is skipped whenever the tab controller has no
 * current tab.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import in.lorvatia.ourbrowser.utils.StringUtils;
import in.lorvatia.ourbrowser.view.SearchView;
import in.lorvatia.ourbrowser.view.Tab;
import in.lorvatia.ourbrowser.view.TabChangeListener;

final class SearchBoxListener implements View.OnFocusChangeListener,
		View.OnKeyListener, View.OnTouchListener, TextView.OnEditorActionListener,
		TabChangeListener {

	final BrowserActivity activity;

	SearchBoxListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged() {
		Tab newTab = activity.tabController.currentTab();
		if (newTab != null) {
			String url = newTab.getUrl();

			// An empty URL leaves the bar's text as it is instead of blanking it.
			if (StringUtils.isEmpty(url)) {
				return;
			}
			// The text is not replaced while the bar has focus, so anything being typed survives a
			// tab change.
			if (!activity.urlBar.hasFocus()) {
				activity.urlBar.setText(url);
			}
		}
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Any of these five IME actions, or an event carrying the Enter key code, counts as a
		// submit. Other actions return false so the editor handles them itself.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_SEND
				|| actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_NEXT
				|| actionId == EditorInfo.IME_ACTION_GO
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// The suggestions view is removed here only while suggestionsVisible is false.
			if (!activity.suggestionsVisible) {
				activity.mBrowserFrame.removeView(activity.suggestionsView);
				BrowserActivity.hideSuggestions(activity);
			}
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.urlBar.getWindowToken(), 0);

			BrowserActivity.submitUrl(activity, activity.urlBar.getText().toString());

			Tab currentTab = activity.tabController.currentTab();
			if (currentTab != null) {
				currentTab.clearSuggestions();
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		Tab currentTab = activity.tabController.currentTab();
		// Losing focus shows the loading indicator if progress is below 100 and puts the tab's URL
		// back. Gaining focus selects all the text and shows the clear icon.
		if (!hasFocus && currentTab != null) {
			BrowserActivity.showLoadingIndicator(activity, currentTab.getProgress() < 100);
			activity.showUrl(currentTab.getUrl(), false);
		} else if (hasFocus && currentTab != null) {
			((SearchView) v).selectAll();
			// currentClearIcon must match the drawable shown, because onTouch measures the tap
			// zone from its width.
			activity.currentClearIcon = activity.clearIcon;
			activity.urlBar.setCompoundDrawables(null, null, activity.clearIcon, null);
		}
		if (!hasFocus) {
			if (!activity.suggestionsVisible) {
				activity.mBrowserFrame.removeView(activity.suggestionsView);
				BrowserActivity.hideSuggestions(activity);
			}
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.urlBar.getWindowToken(), 0);

		}
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only Enter is consumed. Every other key returns false so normal key handling goes on.
		switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER: {
				Log.e("keycode enter", "close keybosd");
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.urlBar.getWindowToken(), 0);
				BrowserActivity.submitUrl(activity, activity.urlBar.getText().toString());
				Tab currentTab = activity.tabController.currentTab();
				if (currentTab != null) {
					currentTab.clearSuggestions();
				}
				return true;
			}
			default:
				break;
		}
		return false;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Index 2 is the right-hand compound drawable, the clear icon
		boolean tappedX = activity.urlBar.getCompoundDrawables()[2] != null
				&& event.getX() > (activity.urlBar.getWidth()
				- activity.urlBar.getPaddingRight()
				- activity.currentClearIcon.getIntrinsicWidth());

		if (tappedX) {
			// Example: with a width of 600, right padding of 16 and an icon width of 48, any x
			// above 536 is an icon tap. Only ACTION_UP acts, but down and move events in the zone
			// are still consumed.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (activity.urlBar.hasFocus()) {
					activity.urlBar.setText("");
				} else {
					BrowserActivity.requestUrlFocus(activity);
				}

			}
			return true;
		}
		return false;
	}

}
