/*
 * Lets callers work in their own unit while the wrapped muscle-mass calculator always gets
 * millimetre skinfolds and centimetre lengths and returns kilograms. Each setter converts its
 * value and forwards it at once, so the setters may be called in any order, and the unit chosen at
 * construction applies to every value. Gender, age and race have no unit and pass through
 * unchanged.
 */
package m2m.bcf.model.muscle;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Imperial skinfolds go to millimeters, girths and height to centimeters, and the result from
 * kilograms back to pounds.
 */
public class MuscleMassConversionDecorator implements IMuscleMassCalculator {

    private IMuscleMassCalculator calculator;
    private MeasurementUnit measurementUnit;

    public MuscleMassConversionDecorator(IMuscleMassCalculator calculator, MeasurementUnit measurementUnit) {
        this.calculator = calculator;
        this.measurementUnit = measurementUnit;
    }

    private double convertSkinfold(double skinfold) {
        // Skinfolds have their own rule because they must end in millimetres, not centimetres as
        // the lengths do, which is what LeeMuscleMassCalculator expects. Any unit other than
        // Imperial is taken to be in millimetres already.
        return measurementUnit == MeasurementUnit.Imperial ? UnitConverter.convertInchesToMillimeters(skinfold) : skinfold;
    }

    private double convertLength(double length) {
        // Shared by the girths and the height, so all lengths reach the wrapped calculator in the
        // same unit.
        return UnitConverter.convertLengthValue(length, measurementUnit, MeasurementUnit.Metric);
    }

    @Override
    public double calculate() {
        return UnitConverter.convertWeight(calculator.calculate(), MeasurementUnit.Metric, measurementUnit);
    }

    @Override
    public void setTricepsSkinfold(double tricepsSkinfold) {
        calculator.setTricepsSkinfold(convertSkinfold(tricepsSkinfold));
    }

    @Override
    public void setShoulderGirth(double shoulderGirth) {
        calculator.setShoulderGirth(convertLength(shoulderGirth));
    }

    @Override
    public void setThighSkinfold(double thighSkinfold) {
        calculator.setThighSkinfold(convertSkinfold(thighSkinfold));
    }

    @Override
    public void setThighGirth(double thighGirth) {
        calculator.setThighGirth(convertLength(thighGirth));
    }

    @Override
    public void setCalfSkinfold(double calfSkinfold) {
        calculator.setCalfSkinfold(convertSkinfold(calfSkinfold));
    }

    @Override
    public void setCalfGirth(double calfGirth) {
        calculator.setCalfGirth(convertLength(calfGirth));
    }

    @Override
    public void setGender(Gender gender) {
        calculator.setGender(gender);
    }

    @Override
    public void setAge(int age) {
        calculator.setAge(age);
    }

    @Override
    public void setRace(Race race) {
        calculator.setRace(race);
    }

    @Override
    public void setHeight(double height) {
        calculator.setHeight(convertLength(height));
    }
}
