/*
 * Declares one display text per measurement type: a getter for each type, a lookup by
 * MeasurementType, and the getStrings array from IStringProvider. MeasurementTypeResolver compares
 * a string against these getters to find its type.
 */
package m2m.bcf.dal.measurements;

import m2m.bcf.model.IStringProvider;
import m2m.bcf.model.measurements.MeasurementType;

public interface IMeasurementStringProvider extends IStringProvider {
	public String getBodyFatString();
	public String getBmiString();
	public String getLeanWeightString();
	public String getSkeletalMuscleMassString();
	public String getWeightString();
	public String getWaistString();
	public String getNeckString();
	public String getChestString();
	public String getForearmString();
	public String getBicepsString();
	public String getButtocksString();
	public String getThighString();
	public String getCalfString();
	
	public String getString(MeasurementType measurementType);
	
	@Override
	public String[] getStrings();
}
