/*
 * Test helpers that run the app's screens under Robolectric the way a user would, instead of
 * calling model code directly. A typical test creates a user through UserEditActivity, starts
 * MainActivity and answers its login request with pickUser. It then walks the screens with open,
 * startNext and page, and reads and fills views with text and type. stored and store reach the
 * database through MeasurementService for checks and set-up, and both need a user to be logged in
 * first.
 */
package m2m.bcf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.List;

import m2m.bcf.dal.DatabaseContextFactory;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.UserAgent;
import m2m.bcf.model.measurements.MeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.user.LoginService;
import m2m.bcf.user.SettingsService;
import m2m.bcf.user.UserEditActivity;

/**
 * Drives the app as a person does: from the launcher MainActivity through its own screens.
 */
public final class App {

    /**
     * No instances; every helper is static.
     */
    private App() {
    }

    /** Fills UserEditActivity in create mode, as LoginActivity opens it, and taps Done. */
    public static UserEditActivity createUser(String name, boolean male, boolean imperial, String height) {
        return createUser(name, male, imperial, height, 0);
    }

    /** As above; an age above 0 picks a birth date on 1 January that many years ago. */
    public static UserEditActivity createUser(String name, boolean male, boolean imperial, String height, int age) {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class,
                new Intent().putExtra("launchRequest", 1)).setup().get();
        type(edit.findViewById(android.R.id.content), R.id.editTextUserName, name);
        ((RadioButton) edit.findViewById(male ? R.id.radioMale : R.id.radioFemale)).setChecked(true);
        ((Spinner) edit.findViewById(R.id.spinnerMeasurementUnit)).setSelection(imperial ? 1 : 0);
        type(edit.findViewById(android.R.id.content), R.id.editTextHeight, height);
        if (age > 0) {
            ((DatePicker) edit.findViewById(R.id.datePickerDof))
                    .updateDate(Calendar.getInstance().get(Calendar.YEAR) - age, 0, 1);
        }
        edit.findViewById(R.id.buttonUserEditDone).performClick();
        // Returning the activity lets the test inspect it after Done, for instance whether it
        // finished.
        return edit;
    }

    /** Starts the app and picks the named user in the LoginActivity it opens. */
    public static MainActivity startAs(String name) {
        // setup runs create, start and resume, so MainActivity has already asked for a login when
        // pickUser looks for the request.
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
        // Takes the request off the shadow's queue; the same intent is used to build LoginActivity
        // and to address the result.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        userRow(login, name).performClick();
        // The result code and intent are read from LoginActivity after the click, so they are
        // whatever it set while handling the row.
        shadowOf(from).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        controller.resume();
    }

    public static View userRow(LoginActivity login, String name) {
        LinearLayout list = (LinearLayout) login.findViewById(R.id.usersList);
        // Rows are matched by exact user name; the first match wins, and no match fails the test.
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
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // stores the result.
        return (T) startNext(from);
    }

    /** Starts the activity that the given one launched last, with the intent it was given. */
    public static Activity startNext(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each call moves on to the
        // next launch; when nothing was launched it returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component name; asSubclass fails if that class is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of page `position` of a pager screen, after it is shown. */
    public static View page(FragmentActivity pager, int position) {
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.body_fat_pager);
        viewPager.setCurrentItem(position);
        // Idling the main looper lets the pager commit its fragment transaction, so the page's
        // fragment and view exist.
        idle();
        return fragment(pager, position).getView();
    }

    public static Fragment fragment(FragmentActivity pager, int position) {
        // This is the tag FragmentPagerAdapter gives each page, built from the pager id and the
        // position; the lookup returns null until that page is created.
        return pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.body_fat_pager + ":" + position);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The logged-in user's stored measurements of a type, newest first, through the app's own service. */
    public static List<Measurement> stored(MeasurementType type) {
        return measurements().getAllMeasurementsInDescendingOrder(loggedIn(), type);
    }

    /** Stores a measurement for the logged-in user, dated that many days ago, as set-up data. */
    public static void store(MeasurementType type, double value, int daysAgo) {
        Calendar date = Calendar.getInstance();
        // Adding -daysAgo moves the date back: daysAgo 0 keeps now, and 2 gives the same time two
        // days earlier.
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        measurements().addMeasurement(new Measurement(0, type, date, value, "", loggedIn().getId()));
    }

    private static MeasurementService measurements() {
        // Builds a fresh service and factory on the test application context each time; nothing is
        // kept between calls.
        return new MeasurementService(new DatabaseContextFactory(RuntimeEnvironment.getApplication()));
    }

    private static User loggedIn() {
        Context app = RuntimeEnvironment.getApplication();
        // store reads this user's id, so a user must have been picked first.
        return new LoginService(new SettingsService(app),
                new UserAgent(new DatabaseContextFactory(app))).getLoggedInUser();
    }

    public static void idle() {
        // Runs every task queued on the main looper, such as posted view and fragment work.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
