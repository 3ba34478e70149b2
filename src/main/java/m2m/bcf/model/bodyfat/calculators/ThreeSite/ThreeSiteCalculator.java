/*
 * Stores age and three skinfolds set by its decorator. On calculate it sums them into the gender's
 * quadratic density formula, then turns the density into a percentage.
 */
package m2m.bcf.model.bodyfat.calculators.ThreeSite;

import m2m.bcf.model.bodyfat.calculators.BodyFatCalculator;

/**
 * Jackson-Pollock three-site formula, folds in mm; the density goes through the Siri equation.
 */
public class ThreeSiteCalculator extends BodyFatCalculator implements IThreeSiteCalculator {

    private int age;
    private double foldSuprailiac;
    private double foldThigh;
    private double foldTriceps;

    @Override
    protected double calculateForMan() {
        double sum = getSumOfFolds();
        // Example: a man with folds summing to 60 mm at age 30 gets density 1.10938 − 0.0496 +
        // 0.00576 − 0.00772 ≈ 1.0578, and 495 / 1.0578 − 450 ≈ 17.9.
        double density = 1.10938 - 0.0008267 * sum + 0.0000016 * sum * sum - 0.0002574 * age;
        // The result is not clamped, so it can go below zero.
        return 495 / density - 450;
    }

    @Override
    protected double calculateForWoman() {
        double sum = getSumOfFolds();
        double density = 1.089733 - 0.0009245 * sum + 0.0000025 * sum * sum - 0.0000979 * age;
        return 495 / density - 450;
    }

    private double getSumOfFolds() {
        // Fields start at 0, so a fold that was never set counts as zero.
        return foldSuprailiac + foldThigh + foldTriceps;
    }

    @Override
    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public void setFoldSuprailiac(double foldSuprailiac) {
        this.foldSuprailiac = foldSuprailiac;
    }

    @Override
    public void setFoldThigh(double foldThigh) {
        this.foldThigh = foldThigh;
    }

    @Override
    public void setFoldTriceps(double foldTriceps) {
        this.foldTriceps = foldTriceps;
    }
}
