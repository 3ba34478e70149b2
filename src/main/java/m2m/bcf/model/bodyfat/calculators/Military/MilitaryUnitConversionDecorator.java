/*
 * Decorator for the Navy calculator: each setter converts its length to metric with convertLength
 * before storing it in the wrapped calculator. Gender and calculate come from the base class.
 */
package m2m.bcf.model.bodyfat.calculators.Military;

import m2m.bcf.model.bodyfat.calculators.BodyFatConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Girths and height go to centimeters; gender and the result pass through.
 */
public class MilitaryUnitConversionDecorator extends BodyFatConversionDecorator<IMilitaryCalculator> implements IMilitaryCalculator {

    public MilitaryUnitConversionDecorator(IMilitaryCalculator calculator, MeasurementUnit measurementUnit) {
        super(calculator, measurementUnit);
    }

    @Override
    public void setHeight(double height) {
        calculator.setHeight(convertLength(height));
    }

    @Override
    public void setHip(double hip) {
        // Hip is converted and stored for every gender, though only the women's formula reads it.
        calculator.setHip(convertLength(hip));
    }

    @Override
    public void setNeck(double neck) {
        calculator.setNeck(convertLength(neck));
    }

    @Override
    public void setWaist(double waist) {
        calculator.setWaist(convertLength(waist));
    }
}
