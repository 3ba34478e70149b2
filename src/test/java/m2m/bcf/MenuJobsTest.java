/*
 * Robolectric tests for the main screen's menu: language in settings, about, share and rate, plus
 * the one-time rate prompt on back press. user creates a male profile and logs in. choose opens
 * settings for a result, picks a language from the list preference and sends a cancelled result
 * back to the main screen, which applies the language. assertStorePage checks the store intent
 * used by both rate paths.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.support.v4.app.DialogFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import m2m.bcf.preference.SetPreferenceActivity;
import m2m.bcf.social.ShareActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @Test
    public void chosenLanguageIsAppliedOnReturnFromSettings() {
        MainActivity main = user("Sam");
        choose(main, "Русский");
        // The language is checked on the main screen after the result returns, so applying it must
        // happen there.
        assertEquals("ru", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // "Device language" falls back to the test environment's locale, which is English.
        choose(main, "Device language");
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private static void choose(MainActivity main, String language) {
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        // Settings must be started for a result, which this method expects to find.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SetPreferenceActivity.class.getName(), request.intent.getComponent().getClassName());
        // The settings screen is built from the very intent the main screen sent.
        SetPreferenceActivity settings = Robolectric.buildActivity(SetPreferenceActivity.class, request.intent).setup().get();
        ListPreference languages = (ListPreference) settings.findPreference("language_list");
        // Position 0 in the preference list must be the language list, which opens its choice
        // dialog.
        settings.getListView().performItemClick(null, 0, 0);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The choice is found by its label, so the order of languages does not matter.
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(language));
        // On a device the tap also closes the list through a posted dismiss, which is lost here.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        App.idle();
        // The preference's entry confirms that the choice was stored before returning.
        assertEquals(language, languages.getEntry());
        settings.finish();
        // The result code is RESULT_CANCELED with no data, so the main screen must reread the
        // language whatever the code is.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void aboutShowsTheAboutScreen() {
        MainActivity main = user("Abe");
        shadowOf(main).clickMenuItem(R.id.menu_about);
        AboutActivity about = (AboutActivity) App.startNext(main);
        assertEquals(about.getString(R.string.about_1), App.text(about.findViewById(android.R.id.content), R.id.textViewAbout1));
        assertEquals(about.getString(R.string.about_2), App.text(about.findViewById(android.R.id.content), R.id.textViewAbout2));
    }

    @Test
    public void shareSendsTheTextThroughAChooserAndRateOpensTheStore() {
        MainActivity main = user("Sue");
        shadowOf(main).clickMenuItem(R.id.menu_share);
        ShareActivity share = (ShareActivity) App.startNext(main);

        share.findViewById(R.id.buttonShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The send intent is wrapped in a chooser and read back through EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(share.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));

        share.findViewById(R.id.buttonRate).performClick();
        assertStorePage(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void ratePromptComesOnceAfterTenCountedBackPresses() {
        user("Ray");
        // Each round builds a new MainActivity for the same user and presses back, which finishes
        // it; the tenth press reaches the count.
        for (int i = 0; i < 10; i++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onBackPressed();
            assertTrue(main.isFinishing());
        }
        // On the eleventh press the rate dialog is shown and the activity stays open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        App.idle();
        assertFalse(main.isFinishing());
        DialogFragment rate = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate_dialog");
        assertNotNull(rate);
        ((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertStorePage(shadowOf(main).getNextStartedActivity());

        // After the prompt has been answered, back finishes the activity again without a dialog,
        // so the prompt is shown only once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        App.idle();
        assertTrue(main.isFinishing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("rate_dialog"));
    }

    private static MainActivity user(String name) {
        App.createUser(name, true, false, "180");
        return App.startAs(name);
    }

    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link uses the market scheme with the app's package id.
        assertEquals("market://details?id=m2m.bcf", intent.getDataString());
    }
}
