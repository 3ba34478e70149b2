/*
 * Extends the body fat calculator contract with setters for nine site measurements (abdominal,
 * bicep, calf, chest, lower back, subscapular, suprailiac, thigh, tricep) plus body weight, all as
 * doubles.
 */
package m2m.bcf.model.bodyfat.calculators.Parillo;

import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;

public interface IParilloCalculator extends IBodyFatCalculator {
    void setAbdominal(double abdominal);

    void setBicep(double bicep);

    void setCalf(double calf);

    void setChest(double chest);

    void setLowerBack(double lowerBack);

    void setSubscapular(double subscapular);

    void setSuprailiac(double suprailiac);

    void setThigh(double thigh);

    void setTricep(double tricep);

    void setWeight(double weight);
}
