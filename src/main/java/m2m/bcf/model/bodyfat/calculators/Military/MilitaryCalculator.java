/*
 * Stores four girths and the height, set in metric by its decorator. On calculate it turns them
 * into a density with the gender's log10 formula, then into a body fat percentage.
 */
package m2m.bcf.model.bodyfat.calculators.Military;

import m2m.bcf.model.bodyfat.calculators.BodyFatCalculator;

/**
 * US Navy girth formula, lengths in cm; hip counts for women only. The density goes through the
 * Siri equation, and a negative result gives 0.
 */
public class MilitaryCalculator extends BodyFatCalculator implements IMilitaryCalculator {

    private double height;
    private double hip;
    private double neck;
    private double waist;

    @Override
    protected double calculateForMan() {
        // Example: waist 90, neck 40, height 180 give log10(50) ≈ 1.699 and log10(180) ≈ 2.255, so
        // density ≈ 1.0324 − 0.3241 + 0.3486 = 1.0569, and 495 / 1.0569 − 450 ≈ 18.4.
        double density = 1.0324 - 0.19077 * Math.log10(waist - neck) + 0.15456 * Math.log10(height);
        return getBodyFat(density);
    }

    @Override
    protected double calculateForWoman() {
        double density = 1.29579 - 0.35004 * Math.log10(waist + hip - neck) + 0.22100 * Math.log10(height);
        return getBodyFat(density);
    }

    private double getBodyFat(double density) {
        double result = 495 / density - 450;
        // Only negative results are clamped. If the log10 argument is below zero, density is NaN,
        // which fails the < 0 test and is returned as NaN.
        return result < 0 ? 0 : result;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setHip(double hip) {
        this.hip = hip;
    }

    @Override
    public void setNeck(double neck) {
        this.neck = neck;
    }

    @Override
    public void setWaist(double waist) {
        this.waist = waist;
    }
}
