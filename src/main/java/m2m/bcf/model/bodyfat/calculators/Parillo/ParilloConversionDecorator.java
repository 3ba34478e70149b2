/*
 * Decorator for the Parillo calculator. The nine fold setters pass their value through
 * convertFold, so imperial inches become millimeters and other values pass through. The weight
 * setter converts to metric with UnitConverter.convertWeight. The wrapped calculator thus gets
 * folds in millimeters and weight in kilograms, and turns the kilograms into pounds itself.
 */
package m2m.bcf.model.bodyfat.calculators.Parillo;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.bodyfat.calculators.BodyFatConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Imperial folds go from inches to millimeters and weight from pounds to kilograms.
 */
public class ParilloConversionDecorator extends BodyFatConversionDecorator<IParilloCalculator> implements IParilloCalculator {

    public ParilloConversionDecorator(IParilloCalculator calculator, MeasurementUnit measurementUnit) {
        super(calculator, measurementUnit);
    }

    @Override
    public void setAbdominal(double abdominal) {
        // All nine fold setters follow this same pattern, each forwarding to the matching setter
        // of the wrapped calculator.
        calculator.setAbdominal(convertFold(abdominal));
    }

    @Override
    public void setBicep(double bicep) {
        calculator.setBicep(convertFold(bicep));
    }

    @Override
    public void setCalf(double calf) {
        calculator.setCalf(convertFold(calf));
    }

    @Override
    public void setChest(double chest) {
        calculator.setChest(convertFold(chest));
    }

    @Override
    public void setLowerBack(double lowerBack) {
        calculator.setLowerBack(convertFold(lowerBack));
    }

    @Override
    public void setSubscapular(double subscapular) {
        calculator.setSubscapular(convertFold(subscapular));
    }

    @Override
    public void setSuprailiac(double suprailiac) {
        calculator.setSuprailiac(convertFold(suprailiac));
    }

    @Override
    public void setThigh(double thigh) {
        calculator.setThigh(convertFold(thigh));
    }

    @Override
    public void setTricep(double tricep) {
        calculator.setTricep(convertFold(tricep));
    }

    @Override
    public void setWeight(double weight) {
        // Weight uses convertWeight instead of convertFold, so its unit check is left to
        // UnitConverter.
        calculator.setWeight(UnitConverter.convertWeight(weight, measurementUnit, MeasurementUnit.Metric));
    }
}
