package in.lorvatia.ourbrowser.preference;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import in.lorvatia.ourbrowser.R;

/** The settings screen. It writes the default preferences that Preferences reads. */
public final class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keys here must match those Preferences reads.
		addPreferencesFromResource(R.xml.preferences);
	}

}
