package m2m.bcf.model.measurements;

/**
 * The kinds of measurement that the measurement service filters and lists records by.
 */
public enum MeasurementType {
    BodyFat,
    Weight,
    Bmi,
    LeanWeight,
    SkeletalMuscleMass,
    Neck,
    Chest,
    Biceps,
    Forearm,
    Waist,
    Buttocks,
    Thigh,
    Calf
}
