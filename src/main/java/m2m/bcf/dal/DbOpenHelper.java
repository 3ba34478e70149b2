/*
 * Creates and migrates the SQLite database named in DbStringHolder. A fresh install gets the
 * users, measurement and measurement_type tables, and the type table is filled from
 * DbStringHolder.getMeasurementTypes. An upgrade to version 3 takes one of two paths. From version
 * 1, it creates the measurement tables and copies the old body_fat rows into the generic
 * measurement table, tagged with the body fat type id. From version 2, it only adds the calf and
 * thigh type rows. For any other pair of versions onUpgrade does nothing.
 */
package m2m.bcf.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class DbOpenHelper extends SQLiteOpenHelper {
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version and this one.
	 * onUpgrade matches only old versions 1 and 2 against new version 3.
	 */
	private static final int DbVersion = 3;
	
	public DbOpenHelper(Context context){
		super(context, DbStringHolder.DbName, null, DbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("DB", "---Creating "+ DbStringHolder.DbName +"---");
		
		createUsersTable(db);
		createMeasurementTable(db);
		createMeasurementTypeTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: a database stored at version 1 and opened with DbVersion 3 takes this branch; a
		// database stored at version 2 takes the else branch.
		boolean updateFromFirst = oldVersion == 1 && newVersion == 3;
		if(updateFromFirst) {
			updateFromFirst(db);
		}
		else {
			boolean updateFromSecond = oldVersion == 2 && newVersion == 3;
			if(updateFromSecond) {
				updateFromSecond(db);
			}
		}
	}

	/**
	 * The type table must be filled before copyBodyFatToMeasurement looks up the body fat type id.
	 * All three steps share one transaction. If any step throws, setTransactionSuccessful is
	 * skipped and endTransaction rolls back every step; the exception is then only logged, and
	 * onUpgrade returns normally.
	 */
	protected void updateFromFirst(SQLiteDatabase db) {
		db.beginTransaction();
		try {
			createMeasurementTable(db);
			createMeasurementTypeTable(db);
			copyBodyFatToMeasurement(db);
			
			db.setTransactionSuccessful();
		}
		catch(Exception e) {
			Log.d("DbUpdate from 1 to 2", e.getClass() + " " + e.getMessage());
		}
		finally {
			db.endTransaction();
		}
	}
	
	private void createUsersTable(SQLiteDatabase db) {
		db.execSQL("create table " + DbStringHolder.UsersTable + " (id integer primary key autoincrement , name text, gender integer, date_of_birth integer, height integer, measurement_unit integer);");
	}
	
	private void createMeasurementTable(SQLiteDatabase db) {
		db.execSQL("create table " + DbStringHolder.MeasurementTable + " (id integer primary key autoincrement , measurement_type_id integer, date_of_measurement integer, value integer, notes text, user_id integer);");
	}

	private void createMeasurementTypeTable(SQLiteDatabase db) {
		db.execSQL("create table " + DbStringHolder.MeasurementTypeTable + " (id integer primary key autoincrement , type_name text unique);");
		
		// Types are inserted right after the table is created, so every path that creates this
		// table also gets the full type list.
		fillMeasurementsTypeTable(db);
	}

	/**
	 * On an empty table, autoincrement hands out ids in list order. For example, body_fat gets 1
	 * and calf, the fourteenth entry, gets 14.
	 */
	private void fillMeasurementsTypeTable(SQLiteDatabase db) {
		List<String> types = DbStringHolder.getMeasurementTypes();
		for(String type : types) {
			ContentValues cv = new ContentValues();
			cv.put("type_name", type);
			
			db.insert(DbStringHolder.MeasurementTypeTable, null, cv);
		}
	}

	/**
	 * Every body_fat row is tagged with the type id first, because the insert-select copies
	 * measurement_type_id straight from body_fat.
	 */
	private void copyBodyFatToMeasurement(SQLiteDatabase db) {
		addMeasurementTypeColumnToBodyFat(db);
		db.execSQL(getInsertQuery());
	}

	private void addMeasurementTypeColumnToBodyFat(SQLiteDatabase db) {
		db.execSQL("alter table " + DbStringHolder.BodyFatTable +" add column measurement_type_id integer;");
		ContentValues cv = new ContentValues();
		cv.put("measurement_type_id", determineBodyFatMeasurementTypeId(db));
		// A null where clause updates every row, so all old body fat rows get the same type id.
		db.update(DbStringHolder.BodyFatTable, cv, null, null);
	}
	
	/**
	 * The id is found by name, not by position. If the row is missing this throws, and inside
	 * updateFromFirst that rolls back the whole transaction.
	 */
	private int determineBodyFatMeasurementTypeId(SQLiteDatabase db) 
	{
		Cursor c = db.query(DbStringHolder.MeasurementTypeTable, null, "type_name = ?", new String[] {DbStringHolder.MeasurementTypeBodyFat}, null, null, null);
		try {
			if(!c.moveToFirst()) {
				throw new RuntimeException("Can't determine body fat measurement type");
			}
			return getId(c);
		}
		finally {
			c.close();
		}
	}

	/**
	 * Reads the id column of the cursor's current row, so the cursor must already be positioned on
	 * a row.
	 */
	int getId(Cursor c) {
		return c.getInt(c.getColumnIndex("id"));
	}
	
	String getInsertQuery() {
		// The insert names no target columns, so the select order must match the create order of
		// the measurement table: id, measurement_type_id, date_of_measurement, value, notes,
		// user_id. Old ids are kept as they are.
		String formatString = "insert into %1$s select %2$s.id, %2$s.measurement_type_id, %2$s.date_of_measurement, %2$s.value, %2$s.notes, %2$s.user_id from %2$s;";
		return String.format(formatString, DbStringHolder.MeasurementTable, DbStringHolder.BodyFatTable);
	}
	
	/**
	 * Adds only the calf and thigh type rows. Because type_name is unique, a name that is already
	 * present is not inserted twice; insert reports the conflict by its return value instead of
	 * throwing.
	 */
	private void updateFromSecond(SQLiteDatabase db) {
		ContentValues calfValues = new ContentValues();
		calfValues.put("type_name", DbStringHolder.MeasurementTypeCalf);
		db.insert(DbStringHolder.MeasurementTypeTable, null, calfValues);
		
		ContentValues thighValues = new ContentValues();
		thighValues.put("type_name", DbStringHolder.MeasurementTypeThigh);
		db.insert(DbStringHolder.MeasurementTypeTable, null, thighValues);
	}
}
