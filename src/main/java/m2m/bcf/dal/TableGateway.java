/*
 * Generic SQLite access for one table. Every read goes through getItems, which queries, turns each
 * cursor row into an entity with the subclass's extractItem and then closes the cursor; writes
 * build their row with getContentValues. Lookups, updates and deletes by id all share the "id = ?"
 * selection, with the id passed as a string argument. A database is fetched from the helper on
 * every call: readable for queries, writable for changes.
 */
package m2m.bcf.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import m2m.bcf.model.entities.EntityBase;
import m2m.bcf.model.entities.db.ITableGateway;

/**
 * Rows are found by their "id" column; the subclass maps a row to its entity and back.
 */
public abstract class TableGateway<T extends EntityBase> implements ITableGateway<T> {

	/**
	 * Used with a one-element argument array holding the id, so the value is bound as an argument
	 * rather than written into the SQL.
	 */
	private static final String IdSelection = "id = ?";

	private final String tableName;
	protected DbOpenHelper dbOpenHelper;

	public TableGateway(String tableName, DbOpenHelper dbOpenHelper) {
		this.tableName = tableName;
		this.dbOpenHelper = dbOpenHelper;
	}

	public String getTableName() {
		return tableName;
	}

	@Override
	public List<T> getAllItems() {
		return getItems(getColumns(), null, null, null, null, null);
	}

	@Override
	public boolean isItemExist(int id) {
		// Loads the matching entities and only checks whether any came back.
		return !getItemsById(id).isEmpty();
	}

	/**
	 * No row with that id throws IndexOutOfBoundsException.
	 */
	@Override
	public T getItemById(int id) {
		List<T> items = getItemsById(id);
		if (items.isEmpty()) throw new IndexOutOfBoundsException("Empty result");

		// When several rows share the id, the first row the query returns wins; no ordering is
		// given.
		return items.get(0);
	}

	@Override
	public void insertItem(T newItem) {
		dbOpenHelper.getWritableDatabase().insert(tableName, null, getContentValues(newItem));
	}

	@Override
	public void updateItem(int id, T item) {
		// Writes every column from getContentValues to all rows with that id. If no row matches,
		// nothing changes and no error is raised.
		dbOpenHelper.getWritableDatabase().update(tableName, getContentValues(item), IdSelection, new String[] {"" + id});
	}

	@Override
	public void deleteItem(int id) {
		dbOpenHelper.getWritableDatabase().delete(tableName, IdSelection, new String[] {"" + id});
	}

	private List<T> getItemsById(int id) {
		return getItems(getColumns(), IdSelection, new String[] {"" + id}, null, null, null);
	}

	/**
	 * Same arguments as SQLiteDatabase.query; null columns select every column.
	 */
	protected List<T> getItems(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor c = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
		List<T> result = new ArrayList<T>();
		try {
			// The cursor starts before the first row, so an empty result skips the loop and
			// returns an empty list.
			while (c.moveToNext()) {
				result.add(extractItem(c));
			}
		}
		finally {
			// Runs even when extractItem throws, so the cursor is always closed; the exception
			// still reaches the caller.
			c.close();
		}
		return result;
	}

	protected abstract T extractItem(Cursor c);

	protected abstract String[] getColumns();

	protected abstract ContentValues getContentValues(T item);
}
