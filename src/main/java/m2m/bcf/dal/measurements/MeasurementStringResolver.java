/*
 * Translates a MeasurementType into the matching DbStringHolder type_name text.
 * MeasurementTableGateway then uses that text to find the row id in measurement_type. The
 * one-argument method of MeasurementTypeResolver maps the same thirteen names back the other way.
 */
package m2m.bcf.dal.measurements;

import m2m.bcf.dal.DbStringHolder;
import m2m.bcf.model.measurements.MeasurementType;

public class MeasurementStringResolver implements IMeasurementStringResolver {

	@Override
	public String resolve(MeasurementType measurementType) {
		// Example: SkeletalMuscleMass resolves to the muscle_mass text, whose name differs from
		// the enum constant.
		String name = null;
		
		switch(measurementType) {
			case BodyFat:
				name = DbStringHolder.MeasurementTypeBodyFat;
				break;
				
			case Weight:
				name = DbStringHolder.MeasurementTypeWeight;
				break;
			
			case Bmi:
				name = DbStringHolder.MeasurementTypeBmi;
				break;
			
			case LeanWeight:
				name = DbStringHolder.MeasurementTypeLeanWeight;
				break;
				
			case SkeletalMuscleMass:
				name = DbStringHolder.MeasurementTypeMuscleMass;
				break;
				
			case Neck:
				name = DbStringHolder.MeasurementTypeNeck;
				break;
				
			case Chest:
				name = DbStringHolder.MeasurementTypeChest;
				break;
				
			case Biceps:
				name = DbStringHolder.MeasurementTypeBiceps;
				break;
			
			case Forearm:
				name = DbStringHolder.MeasurementTypeForearm;
				break;
			
			case Waist:
				name = DbStringHolder.MeasurementTypeWaist;
				break;
				
			case Buttocks:
				name = DbStringHolder.MeasurementTypeButtocks;
				break;
				
			case Thigh:
				name = DbStringHolder.MeasurementTypeThigh;
				break;
				
			case Calf:
				name = DbStringHolder.MeasurementTypeCalf;
				break;
			
			// A constant with no case throws here, so such a type can be neither stored nor
			// queried. A null argument fails before this point, with a NullPointerException from
			// the switch.
			default:
				throw new IllegalArgumentException();
		}
		
		return name;
	}

}
