package m2m.bcf.model.bodyfat.calculators.Military;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Girths and height go to centimeters; gender and the result pass through.
 */
public class MilitaryUnitConversionDecorator implements IMilitaryCalculator {

    private IMilitaryCalculator calculator;
    private MeasurementUnit measurementUnit;

    public MilitaryUnitConversionDecorator(IMilitaryCalculator calculator, MeasurementUnit measurementUnit) {
        this.calculator = calculator;
        this.measurementUnit = measurementUnit;
    }

    private double convertLength(double length) {
        return UnitConverter.convertLengthValue(length, measurementUnit, MeasurementUnit.Metric);
    }

    @Override
    public void setHeight(double height) {
        calculator.setHeight(convertLength(height));
    }

    @Override
    public void setHip(double hip) {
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

    @Override
    public void setGender(Gender gender) {
        calculator.setGender(gender);
    }

    @Override
    public double calculate() {
        return calculator.calculate();
    }
}
