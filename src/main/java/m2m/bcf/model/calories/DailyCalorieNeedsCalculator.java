/*
 * Adds an activity level to the basic metabolic rate calculator and scales its result by a fixed
 * multiplier for each level.
 */
package m2m.bcf.model.calories;

/**
 * The basic metabolic rate times the factor of the chosen activity level.
 */
public class DailyCalorieNeedsCalculator extends BasicMetabolicRateCalculator {

    private ActivityFactor activityFactor;

    public void setActivityFactor(ActivityFactor activityFactor) {
        this.activityFactor = activityFactor;
    }

    @Override
    public double calculate() {
        return super.calculate() * getFactor();
    }

    private double getFactor() {
        // The activity factor must be set before calculate, since a switch on a null enum throws
        // NullPointerException. Any level not listed falls to 1.9. ModeratelyActive turns 1853.632
        // into about 2873.13.
        switch (activityFactor) {
            case Sedentary:
                return 1.2;
            case LightlyActive:
                return 1.375;
            case ModeratelyActive:
                return 1.55;
            case VeryActive:
                return 1.725;
            default:
                return 1.9;
        }
    }
}
