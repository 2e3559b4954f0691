/*
 * Base activity that applies the saved theme and status bar colour. It restarts itself on resume
 * when the theme mode or the tablet-layout setting no longer matches what onCreate recorded.
 * onCreate injects preferences, records both values and sets the theme before super.onCreate. It
 * also gives subclasses a hook, onFirstFocus, which runs once on the first window focus after each
 * resume.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import in.lorvatia.ourbrowser.BrowserApp;
import in.lorvatia.ourbrowser.R;
import in.lorvatia.ourbrowser.preference.Preferences;
import in.lorvatia.ourbrowser.utils.ThemeUtils;

public abstract class ThemableBrowserActivity extends AppCompatActivity {

	private int themeMode;

	private boolean tabletLayout;

	@Inject
	public Preferences preferences;

	private boolean awaitingFocus = false;


	private void applyStatusBarColor() {
		// setStatusBarColor exists only from Lollipop onward, so older versions keep the theme's
		// own status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (preferences.isBlackTheme()) {
				getWindow().setStatusBarColor(Color.BLACK);
			} else {
				getWindow().setStatusBarColor(ThemeUtils.getStatusBarColor(this));
			}
		}
	}

	final boolean isLargeScreen() {
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	void onFirstFocus() {
	}

	final void restartActivity() {
		finish();
		startActivity(new Intent(this, getClass()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection must come first, because preferences is read on the next line.
		BrowserApp.getComponent().inject(this);
		themeMode = preferences.getThemeMode();
		tabletLayout = preferences.resolveTabletLayout(!isLargeScreen());

		// 1 selects the dark theme, 2 the black theme
		if (themeMode == 1) {
			setTheme(R.style.Theme_DarkTheme);
		} else if (themeMode == 2) {
			setTheme(R.style.Theme_BlackTheme);
		}

		// The theme has to be set before super.onCreate for it to apply to this activity's views.
		super.onCreate(savedInstanceState);

		applyStatusBarColor();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && awaitingFocus) {
			awaitingFocus = false;
			onFirstFocus();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		applyStatusBarColor();

		// Arms the one-shot onFirstFocus hook for the next time the window gains focus.
		awaitingFocus = true;

		int currentThemeMode = preferences.getThemeMode();
		boolean currentTabletLayout = preferences.resolveTabletLayout(!isLargeScreen());

		// A restart recreates the activity, so the new values are recorded and the new theme is
		// applied.
		if (currentThemeMode != themeMode || tabletLayout != currentTabletLayout) {
			restartActivity();
		}
	}
}
