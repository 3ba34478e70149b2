/*
 * Tests MeasurementService and UserAgent directly against the database, without any screen.
 * Weights are added out of date order for one user, beside a waist entry and another user's
 * weight. The test then checks ordering by date in both directions, that each query keeps to one
 * type and one user, and that getLastMeasurement returns null when nothing matches. notes joins
 * the notes of a list, so an order can be compared as one string.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import m2m.bcf.dal.DatabaseContextFactory;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.UserAgent;
import m2m.bcf.model.measurements.MeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceDatabaseTest {

    @Test
    public void storesAndReadsMeasurementsByTypeInDateOrder() {
        DatabaseContextFactory db = new DatabaseContextFactory(RuntimeEnvironment.getApplication());
        UserAgent users = new UserAgent(db);
        users.addUser(new User("Ann", Gender.Female, 0, 170, MeasurementUnit.Metric));
        users.addUser(new User("Bob", Gender.Male, 0, 180, MeasurementUnit.Metric));
        // Ann is taken to be first because she was added first; the test relies on getAll keeping
        // that order.
        User ann = users.getAll().get(0);
        User bob = users.getAll().get(1);
        MeasurementService service = new MeasurementService(db);
        service.addMeasurement(new Measurement(0, MeasurementType.Weight, 2000L, 61.5, "b", ann.getId()));
        service.addMeasurement(new Measurement(0, MeasurementType.Weight, 3000L, 60.0, "c", ann.getId()));
        // This entry is added last but has the oldest date, 1000, so ascending order starting with
        // "a" proves sorting by date and not by insertion.
        service.addMeasurement(new Measurement(0, MeasurementType.Weight, 1000L, 62.0, "a", ann.getId()));
        // The waist entry's date falls between the weights, yet it must not appear in the weight
        // lists.
        service.addMeasurement(new Measurement(0, MeasurementType.Waist, 1500L, 70.0, "w", ann.getId()));
        // Bob's weight has the latest date, 5000, and must not become Ann's last weight.
        service.addMeasurement(new Measurement(0, MeasurementType.Weight, 5000L, 90.0, "", bob.getId()));

        List<Measurement> oldestFirst = service.getAllMeasurements(ann, MeasurementType.Weight);
        assertEquals("abc", notes(oldestFirst));
        assertEquals(62.0, oldestFirst.get(0).getValue(), 0);
        assertEquals(MeasurementType.Weight, oldestFirst.get(0).getMeasurementType());
        assertEquals("cba", notes(service.getAllMeasurementsInDescendingOrder(ann, MeasurementType.Weight)));
        List<Measurement> waist = service.getAllMeasurements(ann, MeasurementType.Waist);
        assertEquals(1, waist.size());
        assertEquals(70.0, waist.get(0).getValue(), 0);
        assertEquals(1500L, waist.get(0).getDateOfMeasurement().getTimeInMillis());

        Measurement last = service.getLastMeasurement(ann, MeasurementType.Weight);
        assertEquals(60.0, last.getValue(), 0);
        // The last measurement is the latest by date, 3000, not the one added last.
        assertEquals(3000L, last.getDateOfMeasurement().getTimeInMillis());
        assertNull(service.getLastMeasurement(ann, MeasurementType.BodyFat));
        // Bob has a weight but no waist, so the query is filtered by both user and type.
        assertNull(service.getLastMeasurement(bob, MeasurementType.Waist));
    }

    /**
     * Returns the notes joined in list order; an empty list gives "".
     */
    private static String notes(List<Measurement> measurements) {
        StringBuilder result = new StringBuilder();
        for (Measurement m : measurements) {
            result.append(m.getNotes());
        }
        return result.toString();
    }
}
