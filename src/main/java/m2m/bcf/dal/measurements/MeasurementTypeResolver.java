/*
 * Turns a measurement name back into the model's MeasurementType enum. One overload compares the
 * name against texts from an IMeasurementStringProvider. The other compares it against the
 * DbStringHolder type_name constants that MeasurementTableGateway reads from the database. Both
 * test thirteen names in a fixed order and return null when none matches.
 */
package m2m.bcf.dal.measurements;

import m2m.bcf.dal.DbStringHolder;
import m2m.bcf.model.measurements.MeasurementType;

public class MeasurementTypeResolver {
	/**
	 * The first getter whose text equals the input wins, so if two getters returned the same text,
	 * the earlier type in this chain is chosen. A null measurement throws NullPointerException at
	 * the first equals, while a getter that returns null simply fails to match.
	 */
	public MeasurementType getMeasurementTypeByString(String measurement, IMeasurementStringProvider stringProvider) {
		return measurement.equals(stringProvider.getBodyFatString()) ? MeasurementType.BodyFat : 
			   measurement.equals(stringProvider.getWeightString()) ? MeasurementType.Weight :
			   measurement.equals(stringProvider.getBmiString()) ? MeasurementType.Bmi :
			   measurement.equals(stringProvider.getLeanWeightString()) ? MeasurementType.LeanWeight :
			   measurement.equals(stringProvider.getSkeletalMuscleMassString()) ? MeasurementType.SkeletalMuscleMass :
			   measurement.equals(stringProvider.getNeckString()) ? MeasurementType.Neck :
			   measurement.equals(stringProvider.getChestString()) ? MeasurementType.Chest :
			   measurement.equals(stringProvider.getBicepsString()) ? MeasurementType.Biceps :
			   measurement.equals(stringProvider.getForearmString()) ? MeasurementType.Forearm :
			   measurement.equals(stringProvider.getWaistString()) ? MeasurementType.Waist :
			   measurement.equals(stringProvider.getButtocksString()) ? MeasurementType.Buttocks :
			   measurement.equals(stringProvider.getThighString()) ? MeasurementType.Thigh :
			   measurement.equals(stringProvider.getCalfString()) ? MeasurementType.Calf : null;
	}
	
	/**
	 * Matching uses equals, so it is exact and case-sensitive. Example: "muscle_mass" gives
	 * SkeletalMuscleMass, and "shoulders" gives null because no branch tests that name, even
	 * though it is inserted into the type table.
	 */
	public MeasurementType getMeasurementTypeByString(String measurement) {
		return measurement.equals(DbStringHolder.MeasurementTypeBodyFat) ? MeasurementType.BodyFat : 
			   measurement.equals(DbStringHolder.MeasurementTypeWeight) ? MeasurementType.Weight :
			   measurement.equals(DbStringHolder.MeasurementTypeBmi) ? MeasurementType.Bmi :
			   measurement.equals(DbStringHolder.MeasurementTypeLeanWeight) ? MeasurementType.LeanWeight :
			   measurement.equals(DbStringHolder.MeasurementTypeMuscleMass) ? MeasurementType.SkeletalMuscleMass :
			   measurement.equals(DbStringHolder.MeasurementTypeNeck) ? MeasurementType.Neck :
			   measurement.equals(DbStringHolder.MeasurementTypeChest) ? MeasurementType.Chest :
			   measurement.equals(DbStringHolder.MeasurementTypeBiceps) ? MeasurementType.Biceps :
			   measurement.equals(DbStringHolder.MeasurementTypeForearm) ? MeasurementType.Forearm :
			   measurement.equals(DbStringHolder.MeasurementTypeWaist) ? MeasurementType.Waist :
			   measurement.equals(DbStringHolder.MeasurementTypeButtocks) ? MeasurementType.Buttocks :
			   measurement.equals(DbStringHolder.MeasurementTypeThigh) ? MeasurementType.Thigh :
			   measurement.equals(DbStringHolder.MeasurementTypeCalf) ? MeasurementType.Calf : null;
	}
}
