/*
 * Turns a MeasurementType into the name used to find its type row.
 */
package m2m.bcf.dal.measurements;

import m2m.bcf.model.measurements.MeasurementType;

public interface IMeasurementStringResolver {

	public String resolve(MeasurementType measurementType);
}
