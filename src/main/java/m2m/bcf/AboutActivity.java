/*
 * Screen with no menu or state of its own; on creation it only inflates the about layout.
 */
package m2m.bcf;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Shows the about texts.
 */
public class AboutActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
