/*
 * Row object for measurement_type, pairing its id with the stored type_name text.
 */
package m2m.bcf.dal.measurements;

import m2m.bcf.model.entities.EntityBase;

class MeasurementType extends EntityBase {
	private String measurementType;
	
	public MeasurementType(int id, String measurementType) {
		setId(id);
		this.measurementType = measurementType;
	}
	
	public String getMeasurementType() {
		return measurementType;
	}
}
