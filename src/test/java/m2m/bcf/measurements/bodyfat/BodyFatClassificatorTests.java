/*
 * Checks BodyFatClassificator's category for one male percentage per category, from 1 as
 * AlmostDead up to 99 as Obese.
 */
package m2m.bcf.measurements.bodyfat;

import junit.framework.Assert;

import m2m.bcf.model.bodyfat.classification.BodyFatCategory;
import m2m.bcf.model.bodyfat.classification.BodyFatClassificator;
import m2m.bcf.model.types.Gender;

import org.junit.Test;

public class BodyFatClassificatorTests {

    @Test public void classificationTest() {
        testForMan(1, BodyFatCategory.AlmostDead);
        testForMan(4, BodyFatCategory.EssentialFat);
        testForMan(5, BodyFatCategory.Athletes);
        testForMan(17, BodyFatCategory.Fitness);
        // 17 and 20 fall in neighbouring categories, which pins the Fitness–Acceptable boundary
        // somewhere in between for men.
        testForMan(20, BodyFatCategory.Acceptable);
        testForMan(99, BodyFatCategory.Obese);
    }

    private void testForMan(double fat, BodyFatCategory category) {
        testPercentage(fat, category, Gender.Male);
    }

    private void testPercentage(double fat, BodyFatCategory category, Gender gender) {
        Assert.assertEquals(category, BodyFatClassificator.classifyBodyFat(fat, gender));
    }
}
