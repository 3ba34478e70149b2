package m2m.bcf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import m2m.bcf.user.UserEditActivity;

/**
 * Drives the app as a person does: from the launcher MainActivity through its own screens.
 */
public final class App {

    private App() {
    }

    /** Fills UserEditActivity in create mode, as LoginActivity opens it, and taps Done. */
    public static UserEditActivity createUser(String name, boolean male, boolean imperial, String height) {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class,
                new Intent().putExtra("launchRequest", 1)).setup().get();
        type(edit.findViewById(android.R.id.content), R.id.editTextUserName, name);
        ((RadioButton) edit.findViewById(male ? R.id.radioMale : R.id.radioFemale)).setChecked(true);
        ((Spinner) edit.findViewById(R.id.spinnerMeasurementUnit)).setSelection(imperial ? 1 : 0);
        type(edit.findViewById(android.R.id.content), R.id.editTextHeight, height);
        edit.findViewById(R.id.buttonUserEditDone).performClick();
        return edit;
    }

    /** Starts the app and picks the named user in the LoginActivity it opens. */
    public static MainActivity startAs(String name) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        pickUser(main, name);
        return main.get();
    }

    /**
     * Answers the LoginActivity that the activity started for a result by tapping the user's row;
     * the activity is paused meanwhile and resumes with the result, as on a device.
     */
    public static void pickUser(ActivityController<? extends Activity> controller, String name) {
        Activity from = controller.pause().get();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        userRow(login, name).performClick();
        shadowOf(from).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        controller.resume();
    }

    public static View userRow(LoginActivity login, String name) {
        LinearLayout list = (LinearLayout) login.findViewById(R.id.usersList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.textViewUserName))) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** Taps the button and starts the activity that it launched. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, int buttonId) {
        from.findViewById(buttonId).performClick();
        return (T) startNext(from);
    }

    /** Starts the activity that the given one launched last, with the intent it was given. */
    public static Activity startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of page `position` of a pager screen, after it is shown. */
    public static View page(FragmentActivity pager, int position) {
        android.support.v4.view.ViewPager viewPager = (android.support.v4.view.ViewPager) pager.findViewById(R.id.body_fat_pager);
        viewPager.setCurrentItem(position);
        idle();
        return fragment(pager, position).getView();
    }

    public static Fragment fragment(FragmentActivity pager, int position) {
        return pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.body_fat_pager + ":" + position);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
