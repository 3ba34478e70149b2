/*
 * Tests MeasurementService with every database piece mocked: the factory returns a context, and
 * the context returns the table gateway, so each service call can reach the gateway. The tests
 * cover null-argument rejection, delegation of reads and inserts, and turning a gateway
 * IndexOutOfBoundsException into a null last measurement.
 */
package m2m.bcf;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.db.IDatabaseContext;
import m2m.bcf.model.entities.db.IDatabaseContextFactory;
import m2m.bcf.model.entities.db.IMeasurementTableGateway;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementService;
import m2m.bcf.model.measurements.MeasurementType;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

public class MeasurementServiceTests {
    private IMeasurementService service;
    private IMeasurementTableGateway tableGateway;

    @Test(expected = IllegalArgumentException.class)
    public void cannotCreateWithNullDatabaseProviderFactory() {
        // before() still runs first, but this constructor call must throw before its result
        // replaces the service.
        service = new MeasurementService(null);
    }

    @Before
    public void before() {
        IDatabaseContextFactory contextFactory = Mockito.mock(IDatabaseContextFactory.class);
        tableGateway = Mockito.mock(IMeasurementTableGateway.class);
        IDatabaseContext databaseContext = Mockito.mock(IDatabaseContext.class);
        // With this chain stubbed, a service that calls createContext() and then
        // createMeasurementTableGateway() gets the mock gateway; other unstubbed calls return
        // Mockito defaults.
        Mockito.when(contextFactory.createContext()).thenReturn(databaseContext);
        Mockito.when(databaseContext.createMeasurementTableGateway()).thenReturn(tableGateway);

        service = new MeasurementService(contextFactory);
    }

    @Test(expected = IllegalArgumentException.class)
    public void cantGetMeasurementsForNullUser() {
        service.getAllMeasurements(null, MeasurementType.Bmi);
    }

    @Test
    public void canGetMeasurements() {
        User user = new User();
        List<Measurement> databaseMeasurements = new ArrayList<>();
        databaseMeasurements.add(new Measurement());
        // The same user instance and type must be passed for the stub to match, and the one stored
        // item should come back as a list of size one.
        Mockito.when(tableGateway.getAllItems(user, MeasurementType.Bmi)).thenReturn(databaseMeasurements);

        Assert.assertEquals(1, service.getAllMeasurements(user, MeasurementType.Bmi).size());
    }

    @Test
    public void canGetLastMeasurement() {
        User user = new User();
        Measurement savedMeasurement = new Measurement();
        Mockito.when(tableGateway.getLastMeasurement(user, MeasurementType.Bmi)).thenReturn(savedMeasurement);

        Measurement measurement = service.getLastMeasurement(user, MeasurementType.Bmi);
        Assert.assertEquals(savedMeasurement, measurement);
    }

    @Test
    public void returnsNullIfCannotRetrieveLastMeasurementFromGateway() {
        User user = new User();
        // The gateway throws here, and the service must catch the exception and return null
        // instead of propagating it.
        Mockito.when(tableGateway.getLastMeasurement(user, MeasurementType.Bmi)).thenThrow(new IndexOutOfBoundsException());

        Measurement measurement = service.getLastMeasurement(user, MeasurementType.Bmi);
        Assert.assertNull(measurement);
    }

    @Test(expected = IllegalArgumentException.class)
    public void cannotAddNullMeasurement() {
        service.addMeasurement(null);
    }

    @Test
    public void addsMeasurement() {
        Measurement measurement = new Measurement();

        service.addMeasurement(measurement);

        // Verifies that the exact instance was passed to insertItem.
        Mockito.verify(tableGateway).insertItem(measurement);
    }
}
