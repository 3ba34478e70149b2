/*
 * Builds a version 1 database by hand at the app's database path, with users and body_fat tables,
 * before the app ever opens it. Starting the app as "Old" must then open that file at its current
 * version. The test checks that the old body fat rows read back as BodyFat measurements through
 * MeasurementService, that other types can be added afterwards, and that the file ends at version
 * 3.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import m2m.bcf.dal.DatabaseContextFactory;
import m2m.bcf.dal.DbStringHolder;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.UserAgent;
import m2m.bcf.model.measurements.MeasurementService;
import m2m.bcf.model.measurements.MeasurementType;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    @Test
    public void versionOneBodyFatRowsBecomeMeasurements() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(DbStringHolder.DbName);
        // The databases directory may not exist yet in a fresh test application.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table users (id integer primary key autoincrement , name text, gender integer, date_of_birth integer, height integer, measurement_unit integer);");
        old.execSQL("create table body_fat (id integer primary key autoincrement , date_of_measurement integer, value integer, notes text, user_id integer);");
        // The only user row gets id 1 from autoincrement, which both body_fat rows reference as
        // user_id.
        old.execSQL("insert into users (name, gender, date_of_birth, height, measurement_unit) values (?, 0, 0, 180, 0)", new Object[] {"Old"});
        old.execSQL("insert into body_fat (date_of_measurement, value, notes, user_id) values (?, ?, ?, 1)", new Object[] {1000L, 18.5, "first"});
        old.execSQL("insert into body_fat (date_of_measurement, value, notes, user_id) values (?, ?, ?, 1)", new Object[] {2000L, 17.0, "second"});
        // Marking the file as version 1 makes the app see an old schema when it opens the
        // database.
        old.setVersion(1);
        // The handle is closed so that the app opens the file on its own.
        old.close();

        MainActivity main = App.startAs("Old");
        String status = App.text(main.findViewById(android.R.id.content), R.id.textViewCurrentProfile);
        // The status line shows 17.0%, the row with the later date 2000, so old rows are read and
        // the newest is treated as current. The status text is the failure message.
        assertTrue(status, status.contains(main.getString(R.string.body_fat_stat) + ": 17.0%"));

        DatabaseContextFactory db = new DatabaseContextFactory(context);
        User user = new UserAgent(db).getAll().get(0);
        MeasurementService measurements = new MeasurementService(db);
        List<Measurement> bodyFat = measurements.getAllMeasurements(user, MeasurementType.BodyFat);
        assertEquals(2, bodyFat.size());
        assertEquals(18.5, bodyFat.get(0).getValue(), 0);
        assertEquals("first", bodyFat.get(0).getNotes());
        // The stored date survives the upgrade as the same epoch milliseconds.
        assertEquals(1000L, bodyFat.get(0).getDateOfMeasurement().getTimeInMillis());
        assertEquals(MeasurementType.BodyFat, bodyFat.get(1).getMeasurementType());

        // Calf and Thigh are added after the upgrade; together with the two body fat rows this
        // makes the total of 4 checked below.
        measurements.addMeasurement(new Measurement(0, MeasurementType.Calf, 3000L, 38, "", user.getId()));
        measurements.addMeasurement(new Measurement(0, MeasurementType.Thigh, 3000L, 55, "", user.getId()));
        assertEquals(38, measurements.getLastMeasurement(user, MeasurementType.Calf).getValue(), 0);
        assertEquals(55, measurements.getLastMeasurement(user, MeasurementType.Thigh).getValue(), 0);
        assertEquals(4, measurements.getAllMeasurements(user).size());

        // The file is opened read-only only to read its version number.
        SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(3, upgraded.getVersion());
        upgraded.close();
    }
}
