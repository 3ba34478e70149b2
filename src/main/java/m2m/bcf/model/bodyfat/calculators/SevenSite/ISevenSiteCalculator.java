/*
 * Extends the body fat calculator contract with an integer age setter and setters for seven
 * skinfold readings: abdominal, axilla, chest, subscapular, suprailiac, thigh and triceps.
 */
package m2m.bcf.model.bodyfat.calculators.SevenSite;

import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;

public interface ISevenSiteCalculator extends IBodyFatCalculator {
    void setAge(int age);

    void setFoldAbdominal(double foldAbdominal);

    void setFoldAxilla(double foldAxilla);

    void setFoldChest(double foldChest);

    void setFoldSubscapular(double foldSubscapular);

    void setFoldSuprailiac(double foldSuprailiac);

    void setFoldThigh(double foldThigh);

    void setFoldTriceps(double foldTriceps);
}
