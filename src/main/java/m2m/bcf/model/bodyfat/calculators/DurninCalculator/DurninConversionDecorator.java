/*
 * Decorator for the Durnin calculator. Each of the four fold setters passes its value through
 * convertLength before storing it in the wrapped calculator. Age goes through unchanged, and
 * gender and calculate come from the base class.
 */
package m2m.bcf.model.bodyfat.calculators.DurninCalculator;

import m2m.bcf.model.bodyfat.calculators.BodyFatConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Imperial folds go from inches to centimeters; age, gender and the result pass through.
 */
public class DurninConversionDecorator extends BodyFatConversionDecorator<IDurninCalculator> implements IDurninCalculator {

    public DurninConversionDecorator(IDurninCalculator calculator, MeasurementUnit measurementUnit) {
        super(calculator, measurementUnit);
    }

    @Override
    public void setBicep(double measureInCentimeters) {
        // Folds here use convertLength, so they reach the wrapped calculator in the metric length
        // unit that convertLength gives.
        calculator.setBicep(convertLength(measureInCentimeters));
    }

    @Override
    public void setTricep(double measureInCentimeters) {
        calculator.setTricep(convertLength(measureInCentimeters));
    }

    @Override
    public void setSubscapular(double measureInCentimeters) {
        calculator.setSubscapular(convertLength(measureInCentimeters));
    }

    @Override
    public void setSuprailiac(double measureInCentimeters) {
        calculator.setSuprailiac(convertLength(measureInCentimeters));
    }

    @Override
    public void setAge(int age) {
        // Age has no unit, so it is forwarded as is.
        calculator.setAge(age);
    }
}
