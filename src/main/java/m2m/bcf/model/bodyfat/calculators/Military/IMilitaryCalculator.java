/*
 * Extends the body fat calculator contract with setters for height, hip, neck and waist
 * measurements.
 */
package m2m.bcf.model.bodyfat.calculators.Military;

import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;

public interface IMilitaryCalculator extends IBodyFatCalculator {
    void setHeight(double height);

    void setHip(double hip);

    void setNeck(double neck);

    void setWaist(double waist);
}
