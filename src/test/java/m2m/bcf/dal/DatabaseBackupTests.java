/*
 * A Robolectric test that builds a DatabaseBackuper over a mocked IMeasurementService. It checks
 * that backup runs for a user whose measurement list is empty.
 */
package m2m.bcf.dal;

import java.util.ArrayList;

import m2m.bcf.model.DatabaseBackuper;
import m2m.bcf.model.IDatabaseBackuper;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.measurements.IMeasurementService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseBackupTests {

	IDatabaseBackuper backuper;
	IMeasurementService measurementService;
	
	@Before
	public void Before() {
		measurementService = Mockito.mock(IMeasurementService.class);
		backuper = new DatabaseBackuper(measurementService);
	}
	
	@Test
	public void createsBackup() throws Exception {
		User user = new User();
		// Mockito matches this stub with equals on the user. A call with a user that does not
		// match also gets an empty list, which is Mockito's default for list results.
		Mockito.when(measurementService.getAllMeasurements(user)).thenReturn(new ArrayList<>());
		// No assertion follows, so the test passes as long as backup returns without throwing.
		backuper.backup(user, "backup");
	}
}
