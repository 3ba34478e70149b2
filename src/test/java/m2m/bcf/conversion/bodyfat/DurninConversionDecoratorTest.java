/*
 * Checks that the Durnin decorator, wrapped around a mocked calculator with Imperial units, turns
 * each of the four skinfold inputs from inches into centimetres before passing them on, so 1.0
 * arrives as 2.54 (1.0 × 2.54).
 */
package m2m.bcf.conversion.bodyfat;

import m2m.bcf.model.bodyfat.calculators.DurninCalculator.DurninConversionDecorator;
import m2m.bcf.model.bodyfat.calculators.DurninCalculator.IDurninCalculator;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Before;
import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

public class DurninConversionDecoratorTest {
    private IDurninCalculator calculator;
    private IDurninCalculator decorator;

    @Before
    public void before(){
        calculator = mock(IDurninCalculator.class);
        decorator = new DurninConversionDecorator(calculator, MeasurementUnit.Imperial);
    }

    @Test
    public void translatesInchesToMetricUnits(){
        decorator.setBicep(1.0);
        decorator.setTricep(1.0);
        decorator.setSubscapular(1.0);
        decorator.setSuprailiac(1.0);

        // Mockito matches these plain double arguments by equality, so the converted value must
        // come out as exactly 2.54.
        verify(calculator).setBicep(2.54);
        verify(calculator).setTricep(2.54);
        verify(calculator).setSubscapular(2.54);
        verify(calculator).setSuprailiac(2.54);
    }
}
