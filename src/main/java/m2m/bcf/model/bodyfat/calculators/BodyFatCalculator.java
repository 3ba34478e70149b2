/*
 * Template for body fat calculators: calculate picks one of the two formulas by the stored gender,
 * and subclasses supply only those formulas. The gender field starts null.
 */
package m2m.bcf.model.bodyfat.calculators;

import m2m.bcf.model.types.Gender;

/**
 * Any gender other than Male, null included, is calculated as a woman.
 */
public abstract class BodyFatCalculator implements IBodyFatCalculator {

    protected Gender gender;

    @Override
    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public double calculate() {
        return gender == Gender.Male ? calculateForMan() : calculateForWoman();
    }

    protected abstract double calculateForMan();

    protected abstract double calculateForWoman();
}
