/*
 * BMI bands ordered lowest to highest, matching BmiClassifier's thresholds.
 */
package m2m.bcf.model.bmi.classification;

public enum BmiCategory {
    VerySeverelyUnderweight,
    SeverelyUnderweight,
    Underweight,
    Normal,
    Overweight,
    ObeseClass1,
    ObeseClass2,
    ObeseClass3
}
