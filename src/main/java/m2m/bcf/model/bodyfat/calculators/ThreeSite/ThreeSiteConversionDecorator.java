/*
 * Forwards every input to the wrapped three-site calculator, which the base class holds together
 * with the unit given at construction. Each fold setter first runs its value through the inherited
 * convertFold, so the wrapped calculator gets folds in one unit whatever the user entered.
 */
package m2m.bcf.model.bodyfat.calculators.ThreeSite;

import m2m.bcf.model.bodyfat.calculators.BodyFatConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Imperial folds go from inches to millimeters; everything else passes through.
 */
public class ThreeSiteConversionDecorator extends BodyFatConversionDecorator<IThreeSiteCalculator> implements IThreeSiteCalculator {

    public ThreeSiteConversionDecorator(IThreeSiteCalculator calculator, MeasurementUnit measurementUnit) {
        super(calculator, measurementUnit);
    }

    @Override
    public void setAge(int age) {
        // Age has no unit, so it passes through as given.
        calculator.setAge(age);
    }

    @Override
    public void setFoldSuprailiac(double foldSuprailiac) {
        calculator.setFoldSuprailiac(convertFold(foldSuprailiac));
    }

    @Override
    public void setFoldThigh(double foldThigh) {
        calculator.setFoldThigh(convertFold(foldThigh));
    }

    @Override
    public void setFoldTriceps(double foldTriceps) {
        calculator.setFoldTriceps(convertFold(foldTriceps));
    }
}
