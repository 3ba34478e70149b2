/*
 * Holds the database name, the table names and the type_name values stored in measurement_type,
 * shared by the open helper and the gateways. getMeasurementTypes lists those names in the order
 * they are inserted when the type table is created, and on a fresh table that order fixes their
 * ids.
 */
package m2m.bcf.dal;

import java.util.ArrayList;
import java.util.List;

public class DbStringHolder {

	public static final String DbName = "BodyControlDb";
	public static final String UsersTable = "users";
	public static final String MeasurementTable = "measurement";
	public static final String MeasurementTypeTable = "measurement_type";
	
	/**
	 * Table from the version 1 schema. It is read only during the upgrade from version 1, when its
	 * rows are copied into the measurement table.
	 */
	@Deprecated
	public static final String BodyFatTable = "body_fat";
	
	/**
	 * This holds the same text as the old table name, but here it is a type_name value in
	 * measurement_type, not a table name.
	 */
	public static final String MeasurementTypeBodyFat = "body_fat";
	public static final String MeasurementTypeWeight = "weight";
	public static final String MeasurementTypeMuscleMass = "muscle_mass";
	public static final String MeasurementTypeBmi = "bmi";
	public static final String MeasurementTypeLeanWeight = "lean_weight";
	public static final String MeasurementTypeWaist = "waist";
	public static final String MeasurementTypeNeck = "neck";
	public static final String MeasurementTypeShoulders = "shoulders";
	public static final String MeasurementTypeChest = "chest";
	public static final String MeasurementTypeBiceps = "biceps";
	public static final String MeasurementTypeForearm = "forearm";
	public static final String MeasurementTypeButtocks = "buttocks";
	public static final String MeasurementTypeThigh = "thigh";
	public static final String MeasurementTypeCalf = "calf";
	
	/**
	 * Builds a new list on each call, so a caller may change it without affecting others. It has
	 * fourteen names, including shoulders.
	 */
	public static final List<String> getMeasurementTypes() {
		List<String> result = new ArrayList<String>();
		
		result.add(MeasurementTypeBodyFat);
		result.add(MeasurementTypeWeight);
		result.add(MeasurementTypeMuscleMass);
		result.add(MeasurementTypeBmi);
		result.add(MeasurementTypeLeanWeight);
		result.add(MeasurementTypeWaist);
		result.add(MeasurementTypeNeck);
		result.add(MeasurementTypeShoulders);
		result.add(MeasurementTypeChest);
		result.add(MeasurementTypeBiceps);
		result.add(MeasurementTypeForearm);
		result.add(MeasurementTypeButtocks);
		result.add(MeasurementTypeThigh);
		result.add(MeasurementTypeCalf);
		
		return result;
	}
}
