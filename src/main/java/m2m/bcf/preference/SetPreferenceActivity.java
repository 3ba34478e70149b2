/*
 * Shows the app's settings screen, defined in the preference XML resource, through the platform
 * PreferenceActivity.
 */
package m2m.bcf.preference;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import m2m.bcf.R;

/**
 * Settings screen. The values go to the default shared preferences, where
 * ActivityWithCommonMenu reads them on return.
 */
public class SetPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each preference in the XML writes its own value when it changes; this class adds no
        // logic of its own.
        addPreferencesFromResource(R.xml.preference);
    }
}
