/*
 * Builds the body-fat calculator for a chosen BodyFatCalculationMethod.
 */
package m2m.bcf.model.bodyfat.calculators;

import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;

public interface IBodyFatCalculatorFactory {

    public IBodyFatCalculator createCalculator(BodyFatCalculationMethod method);
}
