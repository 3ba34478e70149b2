/*
 * Produces a new database context for each unit of work.
 */
package m2m.bcf.model.entities.db;

public interface IDatabaseContextFactory {
    public IDatabaseContext createContext();
}
