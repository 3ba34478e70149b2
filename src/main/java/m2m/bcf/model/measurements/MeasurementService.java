/*
 * Gives the rest of the app add, remove, look-up, list and update of measurements without handling
 * database contexts itself. Every call asks the factory for a new context, builds a measurement
 * table gateway from it and hands the work to that gateway. Nothing is cached between calls, so
 * the factory is the only state. Null users and null measurements are rejected before a context is
 * opened, so a bad argument never opens one.
 */
package m2m.bcf.model.measurements;

import java.util.List;

import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.db.IDatabaseContext;
import m2m.bcf.model.entities.db.IDatabaseContextFactory;
import m2m.bcf.model.entities.db.IMeasurementTableGateway;

/**
 * Like UserAgent, each method opens its own database context and closes it before returning.
 */
public class MeasurementService implements IMeasurementService {
    private IDatabaseContextFactory databaseContextFactory;

    public MeasurementService(IDatabaseContextFactory databaseContextFactory) {
        // Rejecting a null factory here means every later createContext call has a factory to use.
        if (databaseContextFactory == null) {
            throw new IllegalArgumentException("DatabaseContextFactory cannot be null.");
        }
        this.databaseContextFactory = databaseContextFactory;
    }

    @Override
    public void addMeasurement(Measurement measurement) {
        checkMeasurement(measurement);
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        // The finally block closes the context whether the gateway returns or throws, so a failed
        // insert still releases it.
        try {
            databaseContext.createMeasurementTableGateway().insertItem(measurement);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public void remove(int id) {
        // The id is not checked, here or in findById or isItemExists; what an unknown id does is
        // decided by the gateway.
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        try {
            databaseContext.createMeasurementTableGateway().deleteItem(id);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public Measurement findById(int id) {
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        try {
            // The result is returned only after the finally block has closed the context.
            return databaseContext.createMeasurementTableGateway().getItemById(id);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public List<Measurement> getAllMeasurements(User user) {
        checkUser(user);
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        try {
            return databaseContext.createMeasurementTableGateway().getAllItems(user);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public List<Measurement> getAllMeasurements(User user, MeasurementType type) {
        checkUser(user);
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        try {
            return databaseContext.createMeasurementTableGateway().getAllItems(user, type);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public List<Measurement> getAllMeasurementsInDescendingOrder(User user, MeasurementType type) {
        checkUser(user);
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        try {
            // The ordering comes from the gateway; this method adds only the user check and the
            // context handling.
            return databaseContext.createMeasurementTableGateway().getAllItemsInDescendingOrder(user, type);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public void updateMeasurement(int id, Measurement m) {
        checkMeasurement(m);
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        try {
            databaseContext.createMeasurementTableGateway().updateItem(id, m);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public boolean isItemExists(int id) {
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        try {
            return databaseContext.createMeasurementTableGateway().isItemExist(id);
        } finally {
            databaseContext.close();
        }
    }

    /**
     * Null when the user has no measurement of that type: the gateway throws then.
     */
    @Override
    public Measurement getLastMeasurement(User user, MeasurementType type) {
        checkUser(user);
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        // The context and the gateway are created outside the try, so a failure there is not
        // turned into null and reaches the caller.
        IMeasurementTableGateway gateway = databaseContext.createMeasurementTableGateway();
        Measurement result;
        try {
            result = gateway.getLastMeasurement(user, type);
        } catch (RuntimeException e) {
            result = null;
        }
        // close runs after the catch, so it is reached both when a measurement is found and when
        // null is set.
        databaseContext.close();
        return result;
    }

    /**
     * Shared argument guard for the user-scoped queries; it throws before any context exists.
     */
    private void checkUser(User user) {
        if (user == null) {
            throw new IllegalArgumentException("User cannot be null.");
        }
    }

    private void checkMeasurement(Measurement measurement) {
        if (measurement == null) {
            throw new IllegalArgumentException("Measurement cannot be null.");
        }
    }
}
