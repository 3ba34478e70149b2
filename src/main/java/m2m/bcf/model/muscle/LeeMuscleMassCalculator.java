/*
 * Computes skeletal muscle mass from three limb girths, their matching skinfolds, height, age,
 * gender and race. Each girth is first reduced by its skinfold. The three corrected values are
 * then squared, weighted and scaled by height in metres, and fixed terms for sex, age and race are
 * added. Inputs stay 0 or null until their setter runs.
 */
package m2m.bcf.model.muscle;

import m2m.bcf.model.types.Gender;

/**
 * Lee (2000) skeletal muscle mass in kg. Girths and height in cm, skinfolds in mm.
 */
public class LeeMuscleMassCalculator implements IMuscleMassCalculator {

    private double tricepsSkinfold;
    private double shoulderGirth;
    private double thighSkinfold;
    private double thighGirth;
    private double calfSkinfold;
    private double calfGirth;
    private Gender gender;
    /**
     * Whole years; each year lowers the result by 0.048 kg.
     */
    private int age;
    private Race race;
    private double height;

    @Override
    public double calculate() {
        double armGirth = getCorrectedGirth(shoulderGirth, tricepsSkinfold);
        double thigh = getCorrectedGirth(thighGirth, thighSkinfold);
        double calf = getCorrectedGirth(calfGirth, calfSkinfold);
        // Only Gender.Male counts as 1; any other value, null included, counts as 0.
        double sex = gender == Gender.Male ? 1 : 0;

        // height / 100 turns centimetres into metres before it multiplies the weighted sum of
        // squared girths.
        return height / 100 * (0.00744 * armGirth * armGirth + 0.00088 * thigh * thigh + 0.00441 * calf * calf)
                + 2.4 * sex - 0.048 * age + getRaceValue() + 7.8;
    }

    /**
     * The girth less the skinfold's circumference; the fold goes from mm to cm.
     */
    private double getCorrectedGirth(double girth, double skinfold) {
        // Example: a 30 cm girth with a 10 mm fold gives 30 - π × 1 ≈ 26.86 cm.
        return girth - Math.PI * skinfold / 10;
    }

    /**
     * White and Latin American, and an unset race, add nothing.
     */
    private double getRaceValue() {
        return race == Race.Asian ? -2.0 : (race == Race.AfricanAmerican ? 1.1 : 0);
    }

    @Override
    public void setTricepsSkinfold(double tricepsSkinfold) {
        this.tricepsSkinfold = tricepsSkinfold;
    }

    @Override
    public void setShoulderGirth(double shoulderGirth) {
        this.shoulderGirth = shoulderGirth;
    }

    @Override
    public void setThighSkinfold(double thighSkinfold) {
        this.thighSkinfold = thighSkinfold;
    }

    @Override
    public void setThighGirth(double thighGirth) {
        this.thighGirth = thighGirth;
    }

    @Override
    public void setCalfSkinfold(double calfSkinfold) {
        this.calfSkinfold = calfSkinfold;
    }

    @Override
    public void setCalfGirth(double calfGirth) {
        this.calfGirth = calfGirth;
    }

    @Override
    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public void setRace(Race race) {
        this.race = race;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }
}
