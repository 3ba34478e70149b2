package m2m.bcf.model.bodyfat.calculators.ThreeSite;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Imperial folds go from inches to millimeters; everything else passes through.
 */
public class ThreeSiteConversionDecorator implements IThreeSiteCalculator {

    private IThreeSiteCalculator calculator;
    private MeasurementUnit measurementUnit;

    public ThreeSiteConversionDecorator(IThreeSiteCalculator calculator, MeasurementUnit measurementUnit) {
        this.calculator = calculator;
        this.measurementUnit = measurementUnit;
    }

    private double convertFold(double fold) {
        return measurementUnit == MeasurementUnit.Imperial ? UnitConverter.convertInchesToMillimeters(fold) : fold;
    }

    @Override
    public void setAge(int age) {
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

    @Override
    public void setGender(Gender gender) {
        calculator.setGender(gender);
    }

    @Override
    public double calculate() {
        return calculator.calculate();
    }
}
