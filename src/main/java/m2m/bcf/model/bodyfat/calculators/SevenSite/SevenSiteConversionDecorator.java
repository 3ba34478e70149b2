/*
 * Decorator for the seven-site calculator. Every fold setter passes its value through convertFold,
 * turning imperial inches into millimeters, and age goes through unchanged. Gender and calculate
 * come from the base class.
 */
package m2m.bcf.model.bodyfat.calculators.SevenSite;

import m2m.bcf.model.bodyfat.calculators.BodyFatConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Imperial folds go from inches to millimeters; everything else passes through.
 */
public class SevenSiteConversionDecorator extends BodyFatConversionDecorator<ISevenSiteCalculator> implements ISevenSiteCalculator {

    public SevenSiteConversionDecorator(ISevenSiteCalculator calculator, MeasurementUnit measurementUnit) {
        super(calculator, measurementUnit);
    }

    @Override
    public void setAge(int age) {
        // Age has no unit, so it is forwarded as is.
        calculator.setAge(age);
    }

    @Override
    public void setFoldAbdominal(double foldAbdominal) {
        // Example: with imperial units, a fold of 0.5 in reaches the calculator as 12.7 mm, at
        // 25.4 mm to the inch.
        calculator.setFoldAbdominal(convertFold(foldAbdominal));
    }

    @Override
    public void setFoldAxilla(double foldAxilla) {
        calculator.setFoldAxilla(convertFold(foldAxilla));
    }

    @Override
    public void setFoldChest(double foldChest) {
        calculator.setFoldChest(convertFold(foldChest));
    }

    @Override
    public void setFoldSubscapular(double foldSubscapular) {
        calculator.setFoldSubscapular(convertFold(foldSubscapular));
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
