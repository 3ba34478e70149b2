/*
 * Checks the muscle-mass decorator with Imperial units against a mocked concrete
 * LeeMuscleMassCalculator. Skinfolds must reach the calculator in millimetres, so 1.0 inch becomes
 * 25.4. Girths and height must reach it in centimetres, so 1.0 inch becomes 2.54. The calculated
 * mass must come back converted from kilograms to pounds.
 */
package m2m.bcf.conversion.complex;

import junit.framework.Assert;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.muscle.LeeMuscleMassCalculator;
import m2m.bcf.model.muscle.MuscleMassConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Before;
import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

public class MuscleMassConversionDecoratorTests {

    private LeeMuscleMassCalculator calculator;
    private MuscleMassConversionDecorator decorator;

    @Before
    public void before(){
        // Mocking the concrete class replaces its real calculation, so only the decorator's
        // conversions are exercised.
        calculator = mock(LeeMuscleMassCalculator.class);
        MeasurementUnit measurementUnit = MeasurementUnit.Imperial;
        decorator = new MuscleMassConversionDecorator(calculator, measurementUnit);
    }

    @Test
    public void convertsSkinfoldToMm(){
        decorator.setCalfSkinfold(1.0);
        decorator.setThighSkinfold(1.0);

        verify(calculator).setCalfSkinfold(25.4);
        verify(calculator).setThighSkinfold(25.4);
    }

    @Test
    public void convertsGirthToCm(){
        decorator.setCalfGirth(1.0);
        decorator.setThighGirth(1.0);

        verify(calculator).setCalfGirth(2.54);
        verify(calculator).setThighGirth(2.54);
    }

    @Test
    public void convertsHeigh(){
        decorator.setHeight(1.0);

        verify(calculator).setHeight(2.54);
    }

    @Test
    public void returnsResult(){
        double expectedResultInKilos = 777.0;
        // The expected value is derived with the same UnitConverter method the result check relies
        // on, about 777 × 2.20462 ≈ 1713 lb. The test therefore confirms that the conversion
        // happens, not the factor's value, which UnitConverterTests covers.
        double expectedResult = UnitConverter.convertFromKilogramsToPounds(expectedResultInKilos);
        when(calculator.calculate()).thenReturn(expectedResultInKilos);

        double actualResult = decorator.calculate();

        Assert.assertEquals(expectedResult, actualResult, 0.001);
    }
}
