/*
 * Checks the static UnitConverter methods against reference factors, each within 0.001. One inch
 * must give 2.54 cm and 25.4 mm, and 2.54 cm must give back 1 inch. One pound must give 0.453592
 * kg, and one kilogram must give 2.20462 lb.
 */
package m2m.bcf.conversion.bodyfat;

import m2m.bcf.model.UnitConverter;

import org.junit.Assert;
import org.junit.Test;

public class UnitConverterTests {
    @Test
    public void ConvertsFromMetricToEmperial(){
        double inches = 1.0;

        double result = UnitConverter.convertInchesToCentimeters(inches);

        Assert.assertEquals(2.54, result, 0.001);
    }

    @Test
    public void CanConverterFromEmperialToMetric(){
        double cm = 2.54;

        double result = UnitConverter.convertCentimetersToInches(cm);

        Assert.assertEquals(1.0, result, 0.001);
    }

    @Test
    public void canConvertInchesToMm(){
        double inches = 1.0;

        double result = UnitConverter.convertInchesToMillimeters(inches);

        Assert.assertEquals(25.4, result, 0.001);
    }

    @Test
    public void canConvertPoundsToKilograms(){
        double pound = 1.0;

        double kg = UnitConverter.convertPoundsToKilograms(pound);

        // With tolerance 0.001, any factor from about 0.4526 to 0.4546 passes, looser than the
        // exact matching used in the decorator tests.
        Assert.assertEquals(0.453592, kg, 0.001);
    }

    @Test
    public void canConvertKilogramsToPounds(){
        double kg = 1.0;

        double pound = UnitConverter.convertFromKilogramsToPounds(kg);

        Assert.assertEquals(2.20462, pound, 0.001);
    }
}
