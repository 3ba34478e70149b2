/*
 * Maps User objects to and from rows of the users table by supplying the row-reading, column-list
 * and value-building overrides that TableGateway declares. Gender and measurement unit are stored
 * as the integers 0 and 1, and the paired getGender and getMeasurementUnit overloads convert them
 * each way.
 */
package m2m.bcf.dal;

import android.content.ContentValues;
import android.database.Cursor;

import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.db.IUsersTableGateway;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

public class UsersTableGateway extends TableGateway<User> implements IUsersTableGateway {

	protected static final String NameField = "name";
	protected static final String GenderField = "gender";
	protected static final String DobField = "date_of_birth";
	protected static final String HeightField = "height";
	protected static final String MeasurementUnitField = "measurement_unit";
	
	public UsersTableGateway(DbOpenHelper dbOpenHelper) {
		super(DbStringHolder.UsersTable, dbOpenHelper);
	}

	/**
	 * Each column is looked up by name, so the cursor must contain every column from getColumns.
	 * The id is read here but never put in getContentValues, so new rows take their id from
	 * autoincrement.
	 */
	@Override
	protected User extractItem(Cursor c){
		int id = c.getInt(c.getColumnIndex("id"));
		String name = c.getString(c.getColumnIndex(NameField));
		Gender gender = getGender(c.getInt(c.getColumnIndex(GenderField)));
		long dateOfBirth = c.getLong(c.getColumnIndex(DobField));
		int height = c.getInt(c.getColumnIndex(HeightField));
		MeasurementUnit unit = getMeasurementUnit(c.getInt(c.getColumnIndex(MeasurementUnitField)));
		
		return new User(id, name, gender, dateOfBirth, height, unit);
	}
	
	@Override
	protected String[] getColumns() {
		return new String[]{"id", NameField, GenderField, DobField, HeightField, MeasurementUnitField};
	}

	@Override
	protected ContentValues getContentValues(User user) {
		ContentValues cv = new ContentValues();
		cv.put(NameField, user.getName());
		cv.put(GenderField, getGender(user.getGender()));
		// Stored as milliseconds from getTimeInMillis; extractItem reads the value back as a long.
		cv.put(DobField, user.getDateOfBirth().getTimeInMillis());
		cv.put(HeightField, user.getHeight());
		cv.put(MeasurementUnitField, getMeasurementUnit(user.getPreferredMeasurementUnit()));
		
		return cv;
	}

	/**
	 * Any stored value other than 0 reads as Female, so 1 and 7 both give Female. The private
	 * overload writes Male as 0 and every other gender as 1.
	 */
	protected Gender getGender(int gender) {
		return (gender == 0) ? Gender.Male : Gender.Female;
	}

	private int getGender(Gender gender) {
		return (gender == Gender.Male) ? 0 : 1;
	}
	
	/**
	 * Same rule as gender: 0 is Metric and every other value is Imperial.
	 */
	protected MeasurementUnit getMeasurementUnit(int unit) {
		return (unit == 0) ? MeasurementUnit.Metric : MeasurementUnit.Imperial;		
	}
	
	private int getMeasurementUnit(MeasurementUnit unit) {
		return (unit == MeasurementUnit.Metric) ? 0 : 1;		
	}
}
