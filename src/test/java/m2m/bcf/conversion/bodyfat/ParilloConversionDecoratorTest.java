/*
 * Checks that the Parillo decorator with Imperial units converts skinfold inputs from inches to
 * millimetres, so 1.0 becomes 25.4. It also checks that weight goes from pounds to kilograms, so
 * 1.0 becomes 0.453592.
 */
package m2m.bcf.conversion.bodyfat;

import m2m.bcf.model.bodyfat.calculators.Parillo.IParilloCalculator;
import m2m.bcf.model.bodyfat.calculators.Parillo.ParilloConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Before;
import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

public class ParilloConversionDecoratorTest {
    private IParilloCalculator calculator;
    private IParilloCalculator decorator;

    @Before
    public void before(){
        calculator = mock(IParilloCalculator.class);
        decorator = new ParilloConversionDecorator(calculator, MeasurementUnit.Imperial);
    }

    @Test
    public void convertsMeasurements(){
        decorator.setAbdominal(1.0);
        decorator.setBicep(1.0);

        verify(calculator).setAbdominal(25.4);
        verify(calculator).setBicep(25.4);
    }

    @Test
    public void convertsWeight(){
        decorator.setWeight(1.0);

        // Exact argument matching means one pound must convert to exactly 0.453592; any other
        // factor fails this verify.
        verify(calculator).setWeight(0.453592);
    }
}
