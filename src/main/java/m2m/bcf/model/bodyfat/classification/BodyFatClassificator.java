/*
 * Maps a body fat percentage to a category using gender-specific thresholds, and turns a category
 * back into display text for its interval. Both public methods branch the same way: Male selects
 * the male table, and every other gender value selects the female table. The interval strings are
 * fixed text kept separately from the numeric thresholds, so changing a threshold does not change
 * its label.
 */
package m2m.bcf.model.bodyfat.classification;

import m2m.bcf.model.types.Gender;

public class BodyFatClassificator {
    public static BodyFatCategory classifyBodyFat(double bodyFat, Gender gender) {

        // The check is an identity comparison, so a null gender does not throw here and falls
        // through to the female thresholds.
        return gender == Gender.Male
                ? classifyForMale(bodyFat)
                : classifyForFemale(bodyFat);
    }

    private static BodyFatCategory classifyForMale(double bodyFat) {

        // The first bound that the value is below wins, and each bound is exclusive; 14.0 gives
        // Fitness, 13.99 gives Athletes, and 25 or more gives Obese. Negative input gives
        // AlmostDead.
        return bodyFat < 2 ?                                        BodyFatCategory.AlmostDead
                : bodyFat < 5 ?                                     BodyFatCategory.EssentialFat
                : bodyFat < 14 ?                                    BodyFatCategory.Athletes
                : bodyFat < 18 ?                                    BodyFatCategory.Fitness
                : bodyFat < 25 ?                                    BodyFatCategory.Acceptable
                :                                                   BodyFatCategory.Obese;
    }

    private static BodyFatCategory classifyForFemale(double bodyFat) {
        // Female bounds sit higher than the male ones: 10, 13, 21, 25 and 32. For example, 22.5
        // fails the checks against 10, 13 and 21, passes the check against 25, and gives Fitness.
        return bodyFat < 10 ?               BodyFatCategory.AlmostDead
                : bodyFat < 13 ?            BodyFatCategory.EssentialFat
                : bodyFat < 21 ?            BodyFatCategory.Athletes
                : bodyFat < 25 ?            BodyFatCategory.Fitness
                : bodyFat < 32 ?            BodyFatCategory.Acceptable
                :                           BodyFatCategory.Obese;
    }

    /**
     * Returns null for AlmostDead, because neither table has a label for it; callers must handle
     * that before displaying the result.
     */
    public static String bodyFatCategoryIntervalToString(BodyFatCategory category, Gender gender) {
        return gender == Gender.Male
                ? categoryIntervalToStringForMale(category)
                : categoryIntervalToStringForFemale(category);
    }

    private static String categoryIntervalToStringForMale(BodyFatCategory category) {
        String result;

        // A switch on a null enum throws NullPointerException, so the category must be non-null.
        switch(category) {
            case EssentialFat:
                result = "2 - 4%";
                break;
            case Athletes:
                result = "6 - 13%";
                break;
            case Fitness:
                result = "14 - 17%";
                break;
            case Acceptable:
                result = "18 - 25%";
                break;
            case Obese:
                result = "> 25%";
                break;
            default:
                result = null;
        }

        return result;
    }

    private static String categoryIntervalToStringForFemale(BodyFatCategory category) {
        String result;

        switch(category) {
            case EssentialFat:
                result = "10 - 12%";
                break;
            case Athletes:
                result = "14 - 20%";
                break;
            case Fitness:
                result = "21 - 24%";
                break;
            case Acceptable:
                result = "25 - 31%";
                break;
            case Obese:
                result = "> 32%";
                break;
            default:
                result = null;
        }

        return result;
    }
}
