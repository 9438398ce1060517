/*
 * Shows the settings built from R.xml.calcziwei_preferences; each change is stored in the default
 * shared preferences, where CalcZiWeiConfig reads it back at once.
 */
package gz.aas.calcziwei;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. Its keys are the preference names read by CalcZiWeiConfig.
 */
public class CalcZiWeiPreferences extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.calcziwei_preferences);
	}
}
