/*
 * Wraps one DbOpenHelper and hands out the users and measurement table gateways, which all share
 * that helper. close() closes the helper for every gateway made from this context.
 */
package m2m.bcf.dal;

import m2m.bcf.dal.measurements.MeasurementStringResolver;
import m2m.bcf.dal.measurements.MeasurementTableGateway;
import m2m.bcf.model.entities.db.IDatabaseContext;
import m2m.bcf.model.entities.db.IMeasurementTableGateway;
import m2m.bcf.model.entities.db.IUsersTableGateway;

public class DatabaseContext implements IDatabaseContext {

	private final DbOpenHelper dbOpenHelper;
	
	public DatabaseContext(DbOpenHelper dbOpenHelper) {
		this.dbOpenHelper = dbOpenHelper;
	}
	
	@Override
	public IUsersTableGateway createUsersTableGateway() {
		return new UsersTableGateway(dbOpenHelper);
	}

	@Override
	public IMeasurementTableGateway createMeasurementTableGateway() {
		// Each call builds a new gateway and a new MeasurementStringResolver; nothing is cached
		// between calls.
		return new MeasurementTableGateway(dbOpenHelper, new MeasurementStringResolver());
	}
	
	@Override
	public void close() {
		dbOpenHelper.close();
	}
}
