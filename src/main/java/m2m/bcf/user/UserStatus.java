/*
 * Builds a text summary of a user's latest body measurements for display. The constructor fetches
 * the last weight, body fat, lean weight, BMI and skeletal muscle mass once, so the summary
 * reflects the values at construction time. Lean weight is recalculated from weight and body fat
 * when both are present and non-zero. getUserStatus joins a profile line with one line per
 * measurement, skipping missing or zero values and adding units.
 */
package m2m.bcf.user;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import m2m.bcf.R;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.leanweight.LeanWeightCalculator;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.model.types.MeasurementUnit;

public class UserStatus {

    private IMeasurementService measurementService;
    private Context context;
    private User user;

    protected Measurement weight;
    protected Measurement bodyFat;
    protected Measurement leanWeight;
    protected Measurement bmi;
    protected Measurement muscleMass;

    public UserStatus(IMeasurementService measurementService, Context context, User user) {
        this.measurementService = measurementService;
        this.context = context;
        this.user = user;

        retrieveLastValues();
    }

    protected void retrieveLastValues() {
        // Weight and body fat are loaded before lean weight because getActualLeanWeight reads
        // them.
        weight = measurementService.getLastMeasurement(user, MeasurementType.Weight);
        bodyFat = measurementService.getLastMeasurement(user, MeasurementType.BodyFat);
        leanWeight = measurementService.getLastMeasurement(user, MeasurementType.LeanWeight);
        // Without a stored lean-weight measurement nothing is calculated, even if weight and body
        // fat exist; a calculated value overwrites the value on the returned Measurement object.
        if(leanWeight != null)
            leanWeight.setValue(getActualLeanWeight());
        bmi = measurementService.getLastMeasurement(user, MeasurementType.Bmi);
        muscleMass = measurementService.getLastMeasurement(user, MeasurementType.SkeletalMuscleMass);
    }

    protected double getActualLeanWeight() {
        double calculatedLeanWeight;
        // Falls back to the stored lean weight when either input is missing or zero.
        if(!canCalculateLeanWeight())
            calculatedLeanWeight = leanWeight.getValue();
        else {
            calculatedLeanWeight = calculateLeanWeight();
        }
        return calculatedLeanWeight;
    }

    private boolean canCalculateLeanWeight() {
        return weight != null && weight.getValue() != 0 && bodyFat != null && bodyFat.getValue() != 0;
    }

    protected double calculateLeanWeight() {
        LeanWeightCalculator leanWeightCalculator = new LeanWeightCalculator();
        double calculatedLeanWeight = leanWeightCalculator.calculate(weight.getValue(),
                bodyFat.getValue());
        // Rounds to two places half up, e.g. 61.2367 becomes 61.24.
        return new BigDecimal(calculatedLeanWeight).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public String getUserStatus() {
        String currentUserStr = context.getString(R.string.main_layout_current_profile);
        // A tab separates the profile label from the name; each measurement string brings its own
        // leading newline.
        currentUserStr += "\t" + user.getName();

        currentUserStr += getWeightString();
        currentUserStr +=  getBodyFatString();
        currentUserStr += getLeanWeightString();
        currentUserStr += getMuscleMassString();
        currentUserStr += getBmiString();

        return currentUserStr;
    }

    protected String getWeightString() {
        return getWeightMeasurementDescription(weight, R.string.weight_stat);
    }

    protected String getBodyFatString() {
        String result = getUsualMeasurementDescription(bodyFat, R.string.body_fat_stat);
        // The percent sign is added only when a line was produced, so a body fat of 18.5 ends in
        // ": 18.5%".
        return result.equals("") ? "": result + "%";
    }

    protected String getLeanWeightString() {
        return getWeightMeasurementDescription(leanWeight, R.string.lean_weight_stat);
    }

    protected String getBmiString() {
        return getUsualMeasurementDescription(bmi, R.string.bmi_stat);
    }

    protected String getMuscleMassString() {
        return getWeightMeasurementDescription(muscleMass, R.string.skeletal_muscle_mass_stat);
    }

    protected String getWeightMeasurementDescription(Measurement measurement, int declarationStringId) {
        String result = getUsualMeasurementDescription(measurement, declarationStringId);
        // The unit is appended only when the value line exists, so a missing or zero weight adds
        // nothing.
        if(!result.equals(""))
            result += getWeightUnit();
        return result;
    }

    protected String getUsualMeasurementDescription(Measurement measurement, int declarationStringId) {
        // Null or exactly zero yields an empty string; otherwise a weight of 80.5 gives a newline,
        // the weight label and ": 80.5".
        return (measurement == null || measurement.getValue() == 0) ? "" :
                "\n" + context.getString(declarationStringId) + ": " + measurement.getValue()
                ;
    }

    protected String getWeightUnit() {
        // Any unit other than Metric uses the pound label.
        int unitStringId = user.getPreferredMeasurementUnit() == MeasurementUnit.Metric ? R.string.kg : R.string.pound;
        return " " + context.getString(unitStringId);
    }
}
