/*
 * Estimates body-fat percentage from four skinfold measurements, age and gender. The base class
 * dispatches calculate to the man or woman method; both apply 495 divided by body density minus
 * 450, while body density picks sex- and age-specific coefficients applied to the base-10
 * logarithm of the skinfold sum. All inputs must be set before calculate, or their zero defaults
 * are used.
 */
package m2m.bcf.model.bodyfat.calculators.DurninCalculator;

import m2m.bcf.model.bodyfat.calculators.BodyFatCalculator;
import m2m.bcf.model.types.Gender;

public class DurninCalculator extends BodyFatCalculator implements IDurninCalculator {

    /**
     * Skinfold inputs, only ever used as one sum.
     */
    private double bicep;
    private double tricep;
    private double subscapular;
    private double suprailiac;
    /**
     * Defaults to 0 if setAge is never called, which selects the youngest bracket.
     */
    private int age;

    /**
     * Example: a 25-year-old male with skinfolds summing 40 gets density about 1.0619 and a result
     * of about 16.2.
     */
    @Override
    protected double calculateForMan() {
        return 495 / getBodyDensity() - 450;
    }

    @Override
    protected double calculateForWoman() {
        return 495 / getBodyDensity() - 450;
    }

    @Override
    public void setBicep(double bicep) {
        this.bicep = bicep;
    }

    @Override
    public void setTricep(double tricep) {
        this.tricep = tricep;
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
    public void setAge(int age) {
        this.age = age;
    }

    private double getSumOfSkinfolds() {
        return bicep + tricep + subscapular + suprailiac;
    }

    /**
     * The gender inherited from BodyFatCalculator chooses the coefficients; any value other than
     * Male uses the woman's table. A sum of zero gives negative infinity, infinite density and a
     * result of -450; a negative sum gives NaN.
     */
    private double getBodyDensity() {
        double sumOfSkinfolds = getSumOfSkinfolds();
        double L = Math.log10(sumOfSkinfolds);
        return gender == Gender.Male ? getBodyDensityForMan(L) : getBodyDensityForWoman(L);
    }

    /**
     * Age brackets are under 17, 17–18, 19–28, 29–38, 39–48 and 49 or older, each with its own
     * intercept and slope.
     */
    private double getBodyDensityForMan(double l) {
        return age < 17 ? 1.1533 - 0.0643 * l :
                (age < 19 ? 1.1620 - 0.0630 * l :
                        (age < 29 ? 1.1631 - 0.0632 * l :
                                (age < 39 ? 1.1422 - 0.0544 * l :
                                        (age < 49 ? 1.1620 - 0.0700 * l : 1.1715 - 0.0779 * l))));
    }

    /**
     * Same brackets as the man's table with different coefficients.
     */
    private double getBodyDensityForWoman(double l) {
        return age < 17 ? 1.1369 - 0.0598 * l :
                (age < 19 ? 1.1549 - 0.0678 * l :
                        (age < 29 ? 1.1599 - 0.0717 * l :
                                (age < 39 ? 1.1423 - 0.0632 * l :
                                        (age < 49 ? 1.1333 - 0.0612 * l : 1.1339 - 0.0645 * l))));
    }
}
