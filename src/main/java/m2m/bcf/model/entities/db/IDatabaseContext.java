/*
 * Opens table gateways over one database session that close releases.
 */
package m2m.bcf.model.entities.db;

public interface IDatabaseContext {
    void close();
    IMeasurementTableGateway createMeasurementTableGateway();
    IUsersTableGateway createUsersTableGateway();
}
