/*
 * Covers user management across the main, login and edit screens. Users are created through the
 * form or through App.createUser, and logging in means picking a row and passing the login result
 * back to the main screen. The other tests edit a user, which also moves the user's photo folder,
 * delete a user, and switch profile from the main menu. Stored state is read through UserAgent and
 * MeasurementService on a DatabaseContextFactory over the Robolectric application. That is where
 * the screens' writes become visible.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import m2m.bcf.dal.DatabaseContextFactory;
import m2m.bcf.model.StorageProvider;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.UserAgent;
import m2m.bcf.model.measurements.MeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.model.types.MeasurementUnit;
import m2m.bcf.photo.PhotoService;
import m2m.bcf.user.UserEditActivity;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Built on the test application context, so it reads the same database the screens write to.
     */
    private final DatabaseContextFactory db = new DatabaseContextFactory(RuntimeEnvironment.getApplication());

    @Test
    public void createUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        UserEditActivity edit = (UserEditActivity) App.startNext(login.get());
        // With only a height typed, Done shows the error toast, keeps the form open and stores no
        // user.
        App.type(edit.findViewById(android.R.id.content), R.id.editTextHeight, "65");
        edit.findViewById(R.id.buttonUserEditDone).performClick();
        assertEquals(edit.getString(R.string.user_edit_error), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(new UserAgent(db).getAll().isEmpty());

        App.type(edit.findViewById(android.R.id.content), R.id.editTextUserName, "Ann");
        ((DatePicker) edit.findViewById(R.id.datePickerDof)).updateDate(1990, Calendar.MARCH, 15);
        ((RadioButton) edit.findViewById(R.id.radioFemale)).setChecked(true);
        ((Spinner) edit.findViewById(R.id.spinnerMeasurementUnit)).setSelection(1);
        edit.findViewById(R.id.buttonUserEditDone).performClick();
        assertTrue(edit.isFinishing());
        // A second user is added directly, so the list must hold two rows.
        App.createUser("Bob", true, false, "180");

        // Pausing and resuming makes the login screen rebuild its list from storage, so it picks
        // up both new users.
        login.pause().resume();
        assertEquals(2, ((LinearLayout) login.get().findViewById(R.id.usersList)).getChildCount());
        android.view.View ann = App.userRow(login.get(), "Ann");
        assertEquals(edit.getString(R.string.female), App.text(ann, R.id.textViewGender));
        assertEquals("65.0", App.text(ann, R.id.textViewHeight));
        // The row's view id is the user's id, which is used to fetch the stored record.
        User stored = new UserAgent(db).findById(ann.getId());
        assertEquals(MeasurementUnit.Imperial, stored.getPreferredMeasurementUnit());
        assertEquals(1990, stored.getDateOfBirth().get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, stored.getDateOfBirth().get(Calendar.MONTH));
        assertEquals(15, stored.getDateOfBirth().get(Calendar.DAY_OF_MONTH));
        assertEquals("" + stored.getAge(), App.text(ann, R.id.textViewAge));
    }

    @Test
    public void logInShowsNameAndLatestStats() {
        App.createUser("Ann", false, false, "170");
        App.createUser("Bob", true, false, "180");
        // Index 1 of getAll is Bob, the second user created, and his id ties the measurements to
        // him.
        int bob = new UserAgent(db).getAll().get(1).getId();
        MeasurementService measurements = new MeasurementService(db);
        // Weights of 82.5 two days ago and 80.0 one day ago make 80.0 the latest weight shown.
        // Body fat 15.5 must appear with a percent sign.
        measurements.addMeasurement(new Measurement(0, MeasurementType.Weight, day(2), 82.5, "", bob));
        measurements.addMeasurement(new Measurement(0, MeasurementType.Weight, day(1), 80.0, "", bob));
        measurements.addMeasurement(new Measurement(0, MeasurementType.BodyFat, day(1), 15.5, "", bob));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen is paused while login is open, and login is built from the intent the
        // main screen requested.
        Intent request = shadowOf(main.pause().get()).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
        App.userRow(login, "Bob").performClick();
        assertTrue(login.isFinishing());
        assertEquals(bob, shadowOf(login).getResultIntent().getIntExtra(LoginActivity.UserId, -1));
        // Hands login's result code and intent back to the main screen, and resuming then shows
        // Bob's status.
        shadowOf(main.get()).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        main.resume();

        String status = App.text(main.get().findViewById(android.R.id.content), R.id.textViewCurrentProfile);
        // The status starts with the profile label, a tab and the name.
        assertTrue(status, status.startsWith(main.get().getString(R.string.main_layout_current_profile) + "\tBob"));
        assertTrue(status, status.contains(main.get().getString(R.string.weight_stat) + ": 80.0"));
        assertTrue(status, status.contains(main.get().getString(R.string.body_fat_stat) + ": 15.5%"));
    }

    @Test
    public void editUserRenamesPhotoFolder() throws Exception {
        // The third argument true matches the imperial unit (spinner position 1) that the edit
        // form shows below.
        App.createUser("Ann", false, true, "65");
        PhotoService photos = new PhotoService("Ann");
        // The folder is created with a file in it, so the test can check that the rename moves its
        // contents.
        photos.makePhotoDirectoryIfNeeded();
        assertTrue(new File(photos.getPhotoDirectory(), "2020-01-01.jpg").createNewFile());
        LoginActivity login = openLogin();

        UserEditActivity edit = (UserEditActivity) contextMenu(login, "Ann", R.id.context_menu_edit);
        android.view.View form = edit.findViewById(android.R.id.content);
        assertEquals("Ann", App.text(form, R.id.editTextUserName));
        assertEquals("65.0", App.text(form, R.id.editTextHeight));
        assertTrue(((RadioButton) edit.findViewById(R.id.radioFemale)).isChecked());
        assertEquals(1, ((Spinner) edit.findViewById(R.id.spinnerMeasurementUnit)).getSelectedItemPosition());
        DatePicker dof = (DatePicker) edit.findViewById(R.id.datePickerDof);
        // The date picker opens on the stored birth year.
        assertEquals(new UserAgent(db).getAll().get(0).getDateOfBirth().get(Calendar.YEAR), dof.getYear());
        dof.updateDate(1985, Calendar.JULY, 4);
        App.type(form, R.id.editTextUserName, "Anna");
        App.type(form, R.id.editTextHeight, "66");
        // Saving under the new name moves the photo folder: "Ann" is gone and its file is now
        // under "Anna".
        edit.findViewById(R.id.buttonUserEditDone).performClick();
        assertTrue(edit.isFinishing());

        login = openLogin();
        assertEquals("66.0", App.text(App.userRow(login, "Anna"), R.id.textViewHeight));
        List<User> users = new UserAgent(db).getAll();
        assertEquals(1, users.size());
        assertEquals(1985, users.get(0).getDateOfBirth().get(Calendar.YEAR));
        assertEquals(MeasurementUnit.Imperial, users.get(0).getPreferredMeasurementUnit());
        assertFalse(new File(StorageProvider.getStorageDirectory(), "Ann").exists());
        assertTrue(new File(StorageProvider.getStorageDirectory(), "Anna/2020-01-01.jpg").exists());
    }

    @Test
    public void deleteUser() {
        App.createUser("Ann", false, false, "170");
        App.createUser("Bob", true, false, "180");
        LoginActivity login = openLogin();

        // Deleting Bob removes his row at once and his record from storage.
        contextMenu(login, "Bob", R.id.context_menu_delete);
        LinearLayout list = (LinearLayout) login.findViewById(R.id.usersList);
        assertEquals(1, list.getChildCount());
        assertEquals("Ann", App.text(list.getChildAt(0), R.id.textViewUserName));
        List<User> users = new UserAgent(db).getAll();
        assertEquals(1, users.size());
        assertEquals("Ann", users.get(0).getName());
    }

    @Test
    public void changeProfileFromMainMenu() {
        App.createUser("Ann", false, false, "170");
        App.createUser("Bob", true, false, "180");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // pickUser completes the login for the named user.
        App.pickUser(main, "Ann");

        shadowOf(main.get()).clickMenuItem(R.id.menu_change_profile);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        App.pickUser(main, "Bob");
        String status = App.text(main.get().findViewById(android.R.id.content), R.id.textViewCurrentProfile);
        // The status must name Bob and no longer mention Ann.
        assertTrue(status, status.contains("\tBob"));
        assertFalse(status, status.contains("Ann"));
    }

    /**
     * Builds a fresh main screen, which requests login during setup, and builds login from that
     * request.
     */
    private static LoginActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Long-presses the user's row and picks the context menu item; returns the screen it opened, if any. */
    private static android.app.Activity contextMenu(LoginActivity login, String name, int itemId) {
        // The long click registers the row for the context menu, and the item is then delivered
        // directly. Delete starts nothing and returns null, while edit starts a screen that
        // App.startNext builds.
        App.userRow(login, name).performLongClick();
        login.onContextItemSelected(new RoboMenuItem(itemId));
        return shadowOf(login).peekNextStartedActivity() == null ? null : App.startNext(login);
    }

    /**
     * Moves the current time back by whole days and keeps the time of day, so day(1) sorts after
     * day(2).
     */
    private static Calendar day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c;
    }
}
