package m2m.bcf.dal.singleop;

import android.content.Context;

import m2m.bcf.model.entities.EntityBase;

/**
 * Interface for query database for one item.
 * Allows to get item, add item
 * to database and also to update/delete existing item
 */
public interface IDbSingleOperation {
    /**
     * Query database for an item with given id
     * @param id item id
     * @param context current context
     * @return retrieved entity
     */
    EntityBase getSingleItemById(int id, Context context);

    /**
     * Add item to database
     * @param item entity which should be added to database
     * @param context current context
     */
    void addSingleItem(EntityBase item, Context context);

    /**
     * Update item witch has given id
     * @param id  item id
     * @param item entity which should contains new parameters
     * @param context current context
     */
    void updateSingleItem(int id, EntityBase item, Context context);

    /**
     * Delete item with given id
     * @param id item id which should be deleted
     * @param context current context
     */
    void deleteSingleItem(int id, Context context);

    /**
     * Check if item with given id exist in database
     * @param id item id
     * @param context current context
     * @return true if item exist, false otherwise
     */
    boolean isItemExist(int id, Context context);
}
