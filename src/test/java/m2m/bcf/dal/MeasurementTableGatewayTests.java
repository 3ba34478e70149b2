/*
 * Checks that MeasurementTableGateway rejects a null string resolver with
 * IllegalArgumentException, using a Mockito mock for the open helper.
 */
package m2m.bcf.dal;

import m2m.bcf.dal.measurements.MeasurementTableGateway;

import org.junit.Test;
import org.mockito.Mockito;

public class MeasurementTableGatewayTests {

	@Test(expected = IllegalArgumentException.class)
	public void cannotCreateWithNullMeasurementStringResolver() {
		DbOpenHelper helper = Mockito.mock(DbOpenHelper.class);
		new MeasurementTableGateway(helper, null);
	}
}
