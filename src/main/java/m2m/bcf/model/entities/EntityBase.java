/*
 * Base entity holding an integer id that subclasses alone may assign.
 */
package m2m.bcf.model.entities;

public class EntityBase {
    protected int id;

    protected void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
