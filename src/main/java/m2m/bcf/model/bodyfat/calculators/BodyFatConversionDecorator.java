/*
 * Holds the wrapped calculator and the user's unit, and offers the two conversions that subclasses
 * apply in their setters. Subclasses add one converting setter per measurement; gender and
 * calculate are forwarded here unchanged.
 */
package m2m.bcf.model.bodyfat.calculators;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Base of the body fat conversion decorators: imperial inputs go to the metric units the wrapped
 * calculator takes; gender and the result pass through.
 */
public abstract class BodyFatConversionDecorator<T extends IBodyFatCalculator> implements IBodyFatCalculator {

    protected T calculator;
    protected MeasurementUnit measurementUnit;

    protected BodyFatConversionDecorator(T calculator, MeasurementUnit measurementUnit) {
        this.calculator = calculator;
        this.measurementUnit = measurementUnit;
    }

    /**
     * Imperial folds go from inches to millimeters.
     */
    protected double convertFold(double fold) {
        // Only Imperial is converted; any other unit, Metric included, is taken as already in
        // millimeters.
        return measurementUnit == MeasurementUnit.Imperial ? UnitConverter.convertInchesToMillimeters(fold) : fold;
    }

    /**
     * Imperial lengths go from inches to centimeters.
     */
    protected double convertLength(double length) {
        // Unlike convertFold, the unit check is left to UnitConverter, with Metric as the target.
        return UnitConverter.convertLengthValue(length, measurementUnit, MeasurementUnit.Metric);
    }

    @Override
    public void setGender(Gender gender) {
        calculator.setGender(gender);
    }

    @Override
    public double calculate() {
        // The wrapped calculator's percentage is returned unchanged.
        return calculator.calculate();
    }
}
