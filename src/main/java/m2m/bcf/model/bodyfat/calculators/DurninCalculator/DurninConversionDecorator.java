package m2m.bcf.model.bodyfat.calculators.DurninCalculator;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Imperial folds go from inches to centimeters; age, gender and the result pass through.
 */
public class DurninConversionDecorator implements IDurninCalculator {

    private IDurninCalculator calculator;
    private MeasurementUnit measurementUnit;

    public DurninConversionDecorator(IDurninCalculator calculator, MeasurementUnit measurementUnit) {
        this.calculator = calculator;
        this.measurementUnit = measurementUnit;
    }

    private double convertFold(double fold) {
        return UnitConverter.convertLengthValue(fold, measurementUnit, MeasurementUnit.Metric);
    }

    @Override
    public void setBicep(double measureInCentimeters) {
        calculator.setBicep(convertFold(measureInCentimeters));
    }

    @Override
    public void setTricep(double measureInCentimeters) {
        calculator.setTricep(convertFold(measureInCentimeters));
    }

    @Override
    public void setSubscapular(double measureInCentimeters) {
        calculator.setSubscapular(convertFold(measureInCentimeters));
    }

    @Override
    public void setSuprailiac(double measureInCentimeters) {
        calculator.setSuprailiac(convertFold(measureInCentimeters));
    }

    @Override
    public void setAge(int age) {
        calculator.setAge(age);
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
