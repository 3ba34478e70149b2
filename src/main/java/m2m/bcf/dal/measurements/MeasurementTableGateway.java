/*
 * Reads and writes measurement rows for TableGateway and adds per-user queries sorted by
 * measurement date. Types are stored as ids into measurement_type. On the way in, the resolver
 * turns the enum into a type name and MeasurementTypeTableGateway finds that name's id. On the way
 * out, the id is looked up to get its name, and MeasurementTypeResolver turns the name back into
 * the enum. Each of these conversions creates a new type gateway on the shared dbOpenHelper and
 * runs its own query.
 */
package m2m.bcf.dal.measurements;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import m2m.bcf.dal.DbOpenHelper;
import m2m.bcf.dal.DbStringHolder;
import m2m.bcf.dal.TableGateway;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.db.IMeasurementTableGateway;
import m2m.bcf.model.measurements.MeasurementType;

public class MeasurementTableGateway extends TableGateway<Measurement> implements IMeasurementTableGateway {
	
	protected static final String MeasurementTypeIdField = "measurement_type_id";
	protected static final String DateOfMeasurementField = "date_of_measurement";
	protected static final String ValueField = "value";
	protected static final String NotesField = "notes";
	protected static final String UserIdField = "user_id";
	/**
	 * The leading space lets this be appended straight onto a column name in an order-by clause.
	 */
	protected static final String DescendingOrder = " desc";
	
	private IMeasurementStringResolver measurementStringResolver;

	public MeasurementTableGateway(DbOpenHelper dbOpenHelper, IMeasurementStringResolver measurementStringResolver) {
		super(DbStringHolder.MeasurementTable, dbOpenHelper);
		
		// Every type conversion goes through the resolver, so a null resolver is rejected at
		// construction; the constructor test expects this exception.
		if(measurementStringResolver == null) {
			throw new IllegalArgumentException("MeasurementStringResolver cannot be null.");
		}
		
		this.measurementStringResolver = measurementStringResolver;
	}

	@Override
	public List<Measurement> getAllItems(User user, MeasurementType measurementType) {
		return getAllItems(user, measurementType, true);
	}
	
	@Override
	public List<Measurement> getAllItemsInDescendingOrder(User user, MeasurementType measurementType) {
		return getAllItems(user, measurementType, false);
	}
	
	/**
	 * Filters on both user and type using bound parameters. The order-by clause becomes
	 * date_of_measurement when ascending, and date_of_measurement desc when not.
	 */
	private List<Measurement> getAllItems(User user, MeasurementType measurementType, boolean inAscendingOrder) {
		String selection = UserIdField + " = ? and " + MeasurementTypeIdField + " = ?";
		// selectionArgs takes only strings, so the ids are turned into text. An unknown type
		// throws inside getMeasurementTypeId before any measurement row is read.
		String[] selectionArgs = { "" + user.getId(), "" + getMeasurementTypeId(measurementType) };
		
		return super.getItems(null, selection, selectionArgs, null, null, (inAscendingOrder) ? DateOfMeasurementField : (DateOfMeasurementField + DescendingOrder) );
	}
	
	@Override
	public List<Measurement> getAllItems(User user) {
		
		String selection = UserIdField + " = ?";
		String[] selectionArgs = { "" + user.getId() };
		
		// Returns rows of every type for this user, oldest first. Each returned row triggers its
		// own type lookup in extractItem.
		return super.getItems(null, selection, selectionArgs, null, null, DateOfMeasurementField );
	}
	
	@Override
	public Measurement getLastMeasurement(User user, MeasurementType measurementType) {
		// The list is in ascending date order, so its last element has the latest date. An empty
		// list throws instead of returning null.
		List<Measurement> items = getAllItems(user, measurementType);
		if(items.size() < 1)
			throw new RuntimeException("error while getting last measurement value");
		
		return items.get(items.size() - 1);
	}

	@Override
	protected Measurement extractItem(Cursor c) {
		// These column names must match getColumns and the create statement in DbOpenHelper.
		int id = c.getInt(c.getColumnIndex("id"));
		MeasurementType type = getMeasurementType(c.getInt(c.getColumnIndex(MeasurementTypeIdField)));
		long date = c.getLong(c.getColumnIndex(DateOfMeasurementField));
		// The column is declared integer, but SQLite keeps a value with a fraction as a real, so
		// getDouble returns it unchanged.
		double value = c.getDouble(c.getColumnIndex(ValueField));
		String notes = c.getString(c.getColumnIndex(NotesField));
		int userId = c.getInt(c.getColumnIndex(UserIdField));
		
		return new Measurement(id, type, date, value, notes, userId);
	}

	@Override
	protected String[] getColumns() {
		return new String[]{"id", MeasurementTypeIdField, DateOfMeasurementField, ValueField, NotesField, UserIdField};
	}

	@Override
	protected ContentValues getContentValues(Measurement item) {
		ContentValues cv = new ContentValues();
		// The type id is stored, not the name, so each insert or update first runs a query on the
		// type table.
		cv.put(MeasurementTypeIdField, getMeasurementTypeId(item.getMeasurementType()));
		cv.put(DateOfMeasurementField, item.getDateOfMeasurement().getTimeInMillis());
		cv.put(ValueField, item.getValue());
		cv.put(NotesField, item.getNotes());
		cv.put(UserIdField, item.getUserId());
		
		return cv;
	}
	
	/**
	 * Throws IllegalArgumentException for a type the resolver does not map, and
	 * IndexOutOfBoundsException when no row has the resolved name.
	 */
	private int getMeasurementTypeId(MeasurementType measurementType) 
	{
		MeasurementTypeTableGateway measurementTypeTable = new MeasurementTypeTableGateway(dbOpenHelper);
		String measurementTypeName = measurementStringResolver.resolve(measurementType);
		
		return measurementTypeTable.getIdByMeasurementType(measurementTypeName);
	}
	
	/**
	 * The reverse of getMeasurementTypeId. A stored name that MeasurementTypeResolver does not
	 * know, such as shoulders, gives null instead of an exception.
	 */
	private MeasurementType getMeasurementType(int measurementTypeId) {
		MeasurementTypeTableGateway measurementTypeTable = new MeasurementTypeTableGateway(dbOpenHelper);
		String measurementTypeName = measurementTypeTable.getItemById(measurementTypeId).getMeasurementType();
		
		return new MeasurementTypeResolver().getMeasurementTypeByString(measurementTypeName);
	}
}
