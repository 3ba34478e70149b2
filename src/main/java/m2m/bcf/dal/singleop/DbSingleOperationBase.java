/*
 * Runs each single-item database operation the same way: it opens a new DbOpenHelper, asks the
 * subclass's createTable for a TableGateway bound to that helper, makes one gateway call, then
 * closes the helper. No helper or gateway is kept between calls, so each operation stands alone.
 * Subclasses only decide which table the operations act on.
 */
package m2m.bcf.dal.singleop;

import android.content.Context;
import android.util.Log;

import m2m.bcf.dal.DbOpenHelper;
import m2m.bcf.dal.TableGateway;
import m2m.bcf.model.entities.EntityBase;

/**
 * @see IDbSingleOperation
 */
public abstract class DbSingleOperationBase implements IDbSingleOperation {

    @Override
    public EntityBase getSingleItemById(int id, Context context) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
        TableGateway table = createTable(dbOpenHelper);
        EntityBase result = null;
        // If getItemById throws IndexOutOfBoundsException, the message is logged and null is
        // returned, so callers must handle a null result.
        try {
            result = table.getItemById(id);
        } catch (IndexOutOfBoundsException e) {
            Log.d("Exception", String.valueOf(e.getMessage()));
        }
        dbOpenHelper.close();
        return result;
    }

    @Override
    public void addSingleItem(EntityBase item, Context context) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
        TableGateway table = createTable(dbOpenHelper);
        table.insertItem(item);
        dbOpenHelper.close();
    }

    @Override
    public void updateSingleItem(int id, EntityBase item, Context context) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
        TableGateway table = createTable(dbOpenHelper);
        table.updateItem(id, item);
        dbOpenHelper.close();
    }

    @Override
    public void deleteSingleItem(int id, Context context) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
        TableGateway table = createTable(dbOpenHelper);
        // The delete call is made only when the gateway reports the id as present, so deleting an
        // absent id does nothing.
        if (table.isItemExist(id)) {
            table.deleteItem(id);
        }
        dbOpenHelper.close();
    }

    @Override
    public boolean isItemExist(int id, Context context) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
        TableGateway table = createTable(dbOpenHelper);
        boolean result = table.isItemExist(id);
        dbOpenHelper.close();
        return result;
    }

    /**
     * Called once per operation with the helper that this operation later closes, so the returned
     * gateway should not be kept or reused.
     */
    protected abstract TableGateway createTable(DbOpenHelper dbOpenHelper);
}
