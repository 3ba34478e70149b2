/*
 * Stores nine skinfolds and the weight, all set by its decorator, and on calculate applies one
 * formula for both genders.
 */
package m2m.bcf.model.bodyfat.calculators.Parillo;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.bodyfat.calculators.BodyFatCalculator;

/**
 * Sum of the nine folds in mm times 27, over the weight in pounds; the same for both genders.
 * Weight arrives in kilograms.
 */
public class ParilloCalculator extends BodyFatCalculator implements IParilloCalculator {

    private double abdominal;
    private double bicep;
    private double calf;
    private double chest;
    private double lowerBack;
    private double subscapular;
    private double suprailiac;
    private double thigh;
    private double tricep;
    /**
     * Held in kilograms; it is turned into pounds only inside the formula.
     */
    private double weight;

    @Override
    protected double calculateForMan() {
        double sum = abdominal + bicep + calf + chest + lowerBack + subscapular + suprailiac + thigh + tricep;
        // Example: folds summing to 90 mm and a weight converting to 176 lb give 90 × 27 / 176 ≈
        // 13.8. A weight converting to zero divides by zero in double arithmetic, giving infinity
        // or NaN instead of an exception.
        return sum * 27 / UnitConverter.convertFromKilogramsToPounds(weight);
    }

    @Override
    protected double calculateForWoman() {
        // Both genders share the men's formula.
        return calculateForMan();
    }

    @Override
    public void setAbdominal(double abdominal) {
        this.abdominal = abdominal;
    }

    @Override
    public void setBicep(double bicep) {
        this.bicep = bicep;
    }

    @Override
    public void setCalf(double calf) {
        this.calf = calf;
    }

    @Override
    public void setChest(double chest) {
        this.chest = chest;
    }

    @Override
    public void setLowerBack(double lowerBack) {
        this.lowerBack = lowerBack;
    }

    @Override
    public void setSubscapular(double subscapular) {
        this.subscapular = subscapular;
    }

    @Override
    public void setSuprailiac(double suprailiac) {
        this.suprailiac = suprailiac;
    }

    @Override
    public void setThigh(double thigh) {
        this.thigh = thigh;
    }

    @Override
    public void setTricep(double tricep) {
        this.tricep = tricep;
    }

    @Override
    public void setWeight(double weight) {
        this.weight = weight;
    }
}
