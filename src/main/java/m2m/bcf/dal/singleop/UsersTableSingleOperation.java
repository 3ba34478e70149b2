/*
 * Points the single-item operations of DbSingleOperationBase at the users table by giving each
 * operation a new UsersTableGateway.
 */
package m2m.bcf.dal.singleop;

import m2m.bcf.dal.DbOpenHelper;
import m2m.bcf.dal.TableGateway;
import m2m.bcf.dal.UsersTableGateway;

/**
 * Class provide operations with UsersTable
 */
public class UsersTableSingleOperation extends DbSingleOperationBase {

    @Override
    protected TableGateway createTable(DbOpenHelper dbOpenHelper) {
        return new UsersTableGateway(dbOpenHelper);
    }

    /**
     * Returns a new instance on every call rather than a shared one.
     */
    public static UsersTableSingleOperation getInstance() {
        return new UsersTableSingleOperation();
    }
}
