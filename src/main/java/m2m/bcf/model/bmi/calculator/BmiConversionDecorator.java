/*
 * Wraps another BMI calculator and converts its two inputs from the given unit system to metric
 * first, leaving the wrapped formula and its result unchanged.
 */
package m2m.bcf.model.bmi.calculator;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Converts weight to kilograms and height to centimetres before the wrapped calculator.
 */
public class BmiConversionDecorator implements IBmiCalculator {

    private IBmiCalculator calculator;
    /**
     * The unit the caller's values are in; set only in the constructor.
     */
    private MeasurementUnit measurementUnit;

    public BmiConversionDecorator(IBmiCalculator calculator, MeasurementUnit measurementUnit) {
        this.calculator = calculator;
        this.measurementUnit = measurementUnit;
    }

    @Override
    public double calculate(double weight, double height) {
        // The two inputs are converted separately, weight with convertWeight and height with
        // convertLengthValue, each with Metric as the target.
        return calculator.calculate(UnitConverter.convertWeight(weight, measurementUnit, MeasurementUnit.Metric),
                UnitConverter.convertLengthValue(height, measurementUnit, MeasurementUnit.Metric));
    }
}
