/*
 * Names the body-fat formulas a factory can be asked to build.
 */
package m2m.bcf.model.bodyfat;

public enum BodyFatCalculationMethod {
    SevenSite,
    ThreeSite,
    Parillo,
    Durnin,
    Military
}
