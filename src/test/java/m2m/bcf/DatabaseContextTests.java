/*
 * Verifies that closing a DatabaseContext closes the DbOpenHelper it was built with, using a
 * Mockito mock as the helper.
 */
package m2m.bcf;

import m2m.bcf.dal.DatabaseContext;
import m2m.bcf.dal.DbOpenHelper;
import m2m.bcf.model.entities.db.IDatabaseContext;

import org.junit.Test;
import org.mockito.Mockito;

public class DatabaseContextTests {
    @Test
    public void closesDbOpenHelperWhenClosingContext() {
        DbOpenHelper dbOpenHelper = Mockito.mock(DbOpenHelper.class);
        IDatabaseContext database = new DatabaseContext(dbOpenHelper);

        database.close();

        Mockito.verify(dbOpenHelper).close();
    }
}
