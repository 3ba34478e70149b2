/*
 * Adds measurement queries scoped to a user, and optionally to a measurement type, on top of
 * generic table access.
 */
package m2m.bcf.model.entities.db;

import java.util.List;

import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.measurements.MeasurementType;

public interface IMeasurementTableGateway extends ITableGateway<Measurement> {

    List<Measurement> getAllItems(User user);
    List<Measurement> getAllItems(User user, MeasurementType measurementType);
    /**
     * Same filter as the two-argument getAllItems, but ordered descending; the gateway
     * implementation defines the sort key.
     */
    List<Measurement> getAllItemsInDescendingOrder(User user, MeasurementType measurementType);

    /**
     * Returns the most recent measurement of the given type for the user.
     */
    Measurement getLastMeasurement(User user, MeasurementType measurementType);
}
