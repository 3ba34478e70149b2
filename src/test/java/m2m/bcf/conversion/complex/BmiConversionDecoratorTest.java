/*
 * Checks that the BMI decorator with Imperial units converts weight and height to metric before
 * calling the wrapped calculator, and returns its result unchanged.
 */
package m2m.bcf.conversion.complex;

import m2m.bcf.model.bmi.calculator.BmiConversionDecorator;
import m2m.bcf.model.bmi.calculator.IBmiCalculator;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class BmiConversionDecoratorTest {
    IBmiCalculator calculator;
    IBmiCalculator decorator;

    @Before
    public void before(){
        calculator = mock(IBmiCalculator.class);
        decorator = new BmiConversionDecorator(calculator, MeasurementUnit.Imperial);
    }

    @Test
    public void bmiImperialTest(){
        double expectedResult = 24.3;
        // Expected arguments: 156.5 lb × 0.453592 = 70.987148 kg, and 67.3 in × 2.54 = 170.942 cm.
        // If the decorator's products differ even slightly, the stub does not match, the mock
        // returns 0.0 and the assertion fails.
        when(calculator.calculate(70.987148, 170.942)).thenReturn(expectedResult);

        double result = decorator.calculate(156.5, 67.3);

        Assert.assertEquals(expectedResult, result, 0.1);
    }
}
