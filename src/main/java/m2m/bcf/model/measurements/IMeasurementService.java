/*
 * Storage contract for Measurement records. Records are added, found, updated, removed and checked
 * for existence by integer id. They are listed per User, optionally filtered by MeasurementType
 * and optionally in descending order, and the last record of a type can be fetched.
 */
package m2m.bcf.model.measurements;

import java.util.List;

import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;

public interface IMeasurementService {
    void addMeasurement(Measurement measurement);

    void remove(int id);

    Measurement findById(int id);

    List<Measurement> getAllMeasurements(User user);

    List<Measurement> getAllMeasurements(User user, MeasurementType type);

    List<Measurement> getAllMeasurementsInDescendingOrder(User user, MeasurementType type);

    void updateMeasurement(int id, Measurement m);

    boolean isItemExists(int id);

    Measurement getLastMeasurement(User user, MeasurementType type);
}
