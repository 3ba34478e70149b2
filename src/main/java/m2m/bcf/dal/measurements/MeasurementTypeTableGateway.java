/*
 * Gives access to the measurement_type table through TableGateway, mapping each row to this
 * package's MeasurementType row object. It also adds a lookup that returns a row's id from its
 * type_name text.
 */
package m2m.bcf.dal.measurements;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import m2m.bcf.dal.DbOpenHelper;
import m2m.bcf.dal.DbStringHolder;
import m2m.bcf.dal.TableGateway;

public class MeasurementTypeTableGateway extends TableGateway<MeasurementType> {
	
	protected static final String MeasurementTypeField = "type_name";
	
	public MeasurementTypeTableGateway(DbOpenHelper dbOpenHelper) {
		super(DbStringHolder.MeasurementTypeTable, dbOpenHelper);
	}
	
	/**
	 * Uses the helper's readable database. Because type_name is unique, at most one row can match.
	 * An unknown name throws IndexOutOfBoundsException rather than returning an id, and the
	 * finally block closes the cursor whether the method returns or throws.
	 */
	public int getIdByMeasurementType(String measurementType) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor c = db.query(getTableName(), null, MeasurementTypeField + " = ?", 
				new String[] {""+measurementType}, null, null, null);
		try {
			if (!c.moveToFirst()) throw new IndexOutOfBoundsException("Empty result");
			
			return extractItem(c).getId();
		} finally {
			c.close();
		}
	}

	@Override
	protected MeasurementType extractItem(Cursor c) {
		int id = c.getInt(c.getColumnIndex("id"));
		String typeName = c.getString(c.getColumnIndex(MeasurementTypeField));
		
		return new MeasurementType(id, typeName);
	}

	@Override
	protected String[] getColumns() {
		return new String[] {"id", MeasurementTypeField};
	}

	@Override
	protected ContentValues getContentValues(MeasurementType item) {
		ContentValues cv = new ContentValues();
		cv.put(MeasurementTypeField, item.getMeasurementType());
		
		return cv;
	}
}
