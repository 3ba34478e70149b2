/*
 * Extends the body fat calculator contract with an integer age setter and three skinfold setters
 * for suprailiac, thigh and triceps.
 */
package m2m.bcf.model.bodyfat.calculators.ThreeSite;

import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;

public interface IThreeSiteCalculator extends IBodyFatCalculator {
    void setAge(int age);

    void setFoldSuprailiac(double foldSuprailiac);

    void setFoldThigh(double foldThigh);

    void setFoldTriceps(double foldTriceps);
}
