/*
 * Inputs for the Durnin calculator, four skinfold sites and age, which are set before calculate
 * alongside the gender from IBodyFatCalculator.
 */
package m2m.bcf.model.bodyfat.calculators.DurninCalculator;

import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;

public interface IDurninCalculator extends IBodyFatCalculator {

    void setBicep(double measureInCentimeters);

    void setTricep(double measureInCentimeters);

    void setSubscapular(double measureInCentimeters);

    void setSuprailiac(double measureInCentimeters);

    void setAge(int age);
}
