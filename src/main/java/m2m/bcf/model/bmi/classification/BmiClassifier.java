/*
 * Maps a BMI value to one of the BmiCategory bands and gives each band a display range. The static
 * helper and the instance method share the same thresholds, and categoryIntervalString lists the
 * same boundaries as text.
 */
package m2m.bcf.model.bmi.classification;

public class BmiClassifier {

    /**
     * Convenience entry point creating a throwaway classifier, since the class holds no state.
     */
    public static BmiCategory classifyBmi(double bmi) {
        BmiClassifier bmiClassification = new BmiClassifier();
        return bmiClassification.classify(bmi);
    }

    /**
     * Each lower bound is inclusive, so 18.5 is Normal and 25 is Overweight; negative values fall
     * into VerySeverelyUnderweight, and NaN fails every comparison and ends up in ObeseClass3.
     */
    public BmiCategory classify(double bmi) {
        return bmi < 15 ? BmiCategory.VerySeverelyUnderweight :
                (bmi < 16 ? BmiCategory.SeverelyUnderweight :
                        (bmi < 18.5 ? BmiCategory.Underweight :
                                (bmi < 25 ? BmiCategory.Normal :
                                        (bmi < 30 ? BmiCategory.Overweight :
                                                (bmi < 35 ? BmiCategory.ObeseClass1 :
                                                        (bmi < 40 ? BmiCategory.ObeseClass2 : BmiCategory.ObeseClass3))))));
    }

    /**
     * A value on a shown boundary belongs to the higher band, since classify uses strict
     * less-than; the default branch covers ObeseClass3, and a null category throws from the
     * switch.
     */
    public String categoryIntervalString(BmiCategory category) {
        String s;
        switch (category) {
            case VerySeverelyUnderweight:
                s = "< 15";
                break;
            case SeverelyUnderweight:
                s = "15 - 16";
                break;
            case Underweight:
                s = "16 - 18.5";
                break;
            case Normal:
                s = "18.5 - 25";
                break;
            case Overweight:
                s = "25 - 30";
                break;
            case ObeseClass1:
                s = "30 - 35";
                break;
            case ObeseClass2:
                s = "35 - 40";
                break;
            default:
                s = "> 40";
                break;
        }
        return s;
    }
}
