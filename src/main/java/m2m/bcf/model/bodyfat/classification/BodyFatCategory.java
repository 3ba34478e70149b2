/*
 * Body fat bands, declared in the order the classifier assigns them, from lowest to highest.
 */
package m2m.bcf.model.bodyfat.classification;

public enum BodyFatCategory {
    AlmostDead, EssentialFat, Athletes, Fitness, Acceptable, Obese
}
