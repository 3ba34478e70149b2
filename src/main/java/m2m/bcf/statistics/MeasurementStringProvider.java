/*
 * Supplies the localized label for each measurement type from string resources through the given
 * context. getStrings returns all thirteen labels in a fixed order, and getString returns the
 * label for a single type. Both go through the same per-type getters, so a label reads the same
 * either way.
 */
package m2m.bcf.statistics;

import android.content.Context;

import m2m.bcf.R;
import m2m.bcf.dal.measurements.IMeasurementStringProvider;
import m2m.bcf.model.measurements.MeasurementType;

public class MeasurementStringProvider implements IMeasurementStringProvider {

	Context context;

	public MeasurementStringProvider(Context context){
		this.context = context;
	}

	@Override
	public String[] getStrings() {

		// This order sets spinner positions, with body fat at 0 and calf at 12. Reordering it
		// changes which type each position resolves to.
		return new String[] { getBodyFatString(),
				getWeightString(), getBmiString(), getLeanWeightString(),
				getSkeletalMuscleMassString(), getNeckString(),
				getChestString(), getBicepsString(), getForearmString(),
				getWaistString(), getButtocksString(), getThighString(),
				getCalfString() };
	}

	@Override
	public String getString(MeasurementType type) {
		// A type not handled below returns null. A null type throws a NullPointerException at the
		// switch.
		String result = null;
		switch (type) {
		case BodyFat:
			result = getBodyFatString();
			break;
		case Weight:
			result = getWeightString();
			break;
		case Bmi:
			result = getBmiString();
			break;
		case LeanWeight:
			result = getLeanWeightString();
			break;
		case SkeletalMuscleMass:
			result = getSkeletalMuscleMassString();
			break;
		case Neck:
			result = getNeckString();
			break;
		case Chest:
			result = getChestString();
			break;
		case Biceps:
			result = getBicepsString();
			break;
		case Forearm:
			result = getForearmString();
			break;
		case Waist:
			result = getWaistString();
			break;
		case Buttocks:
			result = getButtocksString();
			break;
		case Thigh:
			result = getThighString();
			break;
		case Calf:
			result = getCalfString();
			break;
		}

		return result;
	}

	@Override
	public String getBodyFatString() {
		// Each call looks the resource up again, so the result follows the context's current
		// locale.
		return context.getString(R.string.body_fat);
	}

	@Override
	public String getWeightString() {
		return context.getString(R.string.weight);
	}

	@Override
	public String getBmiString() {
		return context.getString(R.string.bmi);
	}

	@Override
	public String getLeanWeightString() {
		return context.getString(R.string.lean_weight);
	}

	@Override
	public String getSkeletalMuscleMassString() {
		return context.getString(R.string.skeletal_muscle_mass);
	}

	@Override
	public String getNeckString() {
		return context.getString(R.string.neck);
	}

	@Override
	public String getChestString() {
		return context.getString(R.string.chest);
	}

	@Override
	public String getBicepsString() {
		return context.getString(R.string.biceps);
	}

	@Override
	public String getForearmString() {
		return context.getString(R.string.forearm);
	}

	@Override
	public String getWaistString() {
		return context.getString(R.string.waist);
	}

	@Override
	public String getButtocksString() {
		return context.getString(R.string.buttocks);
	}

	@Override
	public String getThighString() {
		return context.getString(R.string.thigh);
	}

	@Override
	public String getCalfString() {
		return context.getString(R.string.calf);
	}

}
