/*
 * Static conversions between imperial and metric lengths and weights. The two-unit methods return
 * the value unchanged when both units match, and otherwise convert from whichever side from names.
 */
package m2m.bcf.model;

import m2m.bcf.model.types.MeasurementUnit;

public class UnitConverter {

    /**
     * Centimetres per inch; 10 inches gives 25.4 cm, and 25.4 cm divided by this gives back 10.
     */
    private static final double CmInInch = 2.54;


    /**
     * When the units differ and from is not Imperial, the value is treated as centimetres and
     * turned into inches.
     */
    public static double convertLengthValue(double value, MeasurementUnit from, MeasurementUnit to) {
        if (from != to) {
            if (from == MeasurementUnit.Imperial) {
                value = convertInchesToCentimeters(value);
            } else {
                value = convertCentimetersToInches(value);
            }
        }

        return value;
    }

    public static double convertInchesToCentimeters(double value) {
        return value * CmInInch;
    }

    public static double convertCentimetersToInches(double value) {
        return value / CmInInch;
    }

    /**
     * Goes through centimetres: 2 inches is 5.08 cm, times 10 gives 50.8 mm.
     */
    public static double convertInchesToMillimeters(double inches) {
        return convertInchesToCentimeters(inches) * 10;
    }

    /**
     * Same rule as lengths: a differing non-Imperial source is treated as kilograms; e.g. 10 lb
     * becomes 4.53592 kg.
     */
    public static double convertWeight(double weight, MeasurementUnit from, MeasurementUnit to) {
        if (from != to) {
            if (from == MeasurementUnit.Imperial) {
                weight = convertPoundsToKilograms(weight);
            } else {
                weight = convertFromKilogramsToPounds(weight);
            }
        }

        return weight;
    }

    public static double convertPoundsToKilograms(double pounds) {
        return pounds * 0.453592;
    }

    public static double convertFromKilogramsToPounds(double kilograms) {
        return kilograms * 2.20462;
    }
}
