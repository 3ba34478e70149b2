/*
 * Stores age and seven skinfolds set by its decorator. On calculate it sums the folds into a
 * quadratic density formula with gender-specific coefficients, then turns the density into a
 * percentage.
 */
package m2m.bcf.model.bodyfat.calculators.SevenSite;

import m2m.bcf.model.bodyfat.calculators.BodyFatCalculator;

/**
 * Jackson-Pollock seven-site formula, folds in mm; the density goes through the Siri equation.
 */
public class SevenSiteCalculator extends BodyFatCalculator implements ISevenSiteCalculator {

    private int age;
    private double foldAbdominal;
    private double foldAxilla;
    private double foldChest;
    private double foldSubscapular;
    private double foldSuprailiac;
    private double foldThigh;
    private double foldTriceps;

    @Override
    protected double calculateForMan() {
        double sum = getSumOfFolds();
        // Example: folds summing to 100 mm at age 30 give density 1.112 − 0.0435 + 0.0055 − 0.0086
        // ≈ 1.0654, and 495 / 1.0654 − 450 ≈ 14.6.
        double density = 1.112 - 0.00043499 * sum + 0.00000055 * sum * sum - 0.00028826 * age;
        // No clamp is applied: with all folds and age at zero, density is 1.112 and the result is
        // about −4.9.
        return 495 / density - 450;
    }

    @Override
    protected double calculateForWoman() {
        double sum = getSumOfFolds();
        double density = 1.097 - 0.00046971 * sum + 0.00000056 * sum * sum - 0.00012828 * age;
        return 495 / density - 450;
    }

    private double getSumOfFolds() {
        // Fields start at 0, so a fold that was never set counts as zero in the sum.
        return foldAbdominal + foldAxilla + foldChest + foldSubscapular + foldSuprailiac + foldThigh + foldTriceps;
    }

    @Override
    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public void setFoldAbdominal(double foldAbdominal) {
        this.foldAbdominal = foldAbdominal;
    }

    @Override
    public void setFoldAxilla(double foldAxilla) {
        this.foldAxilla = foldAxilla;
    }

    @Override
    public void setFoldChest(double foldChest) {
        this.foldChest = foldChest;
    }

    @Override
    public void setFoldSubscapular(double foldSubscapular) {
        this.foldSubscapular = foldSubscapular;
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
