/*
 * Generic CRUD contract over entities carrying an integer id. updateItem takes the id separately
 * from the item.
 */
package m2m.bcf.model.entities.db;

import java.util.List;

import m2m.bcf.model.entities.EntityBase;

public interface ITableGateway<T extends EntityBase> {
    List<T> getAllItems();

    boolean isItemExist(int id);

    T getItemById(int id);

    void insertItem(T newItem);

    void updateItem(int id, T item);

    void deleteItem(int id);
}
