/*
 * Checks that the three-site decorator with Imperial units forwards its three skinfold inputs to
 * the mocked calculator in millimetres, so 1.0 inch arrives as 25.4.
 */
package m2m.bcf.conversion.bodyfat;

import m2m.bcf.model.bodyfat.calculators.ThreeSite.IThreeSiteCalculator;
import m2m.bcf.model.bodyfat.calculators.ThreeSite.ThreeSiteConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

public class ThreeSiteConversionDecoratorTest {

    @Test
    public void canCreateDecorator(){
        IThreeSiteCalculator calculator = mock(IThreeSiteCalculator.class);
        MeasurementUnit measurementUnit = MeasurementUnit.Imperial;
        IThreeSiteCalculator decorator = new ThreeSiteConversionDecorator(calculator, measurementUnit);

        decorator.setFoldSuprailiac(1.0);
        decorator.setFoldThigh(1.0);
        decorator.setFoldTriceps(1.0);

        // Exact double matching requires 1.0 × 25.4 to equal the literal 25.4; a result of 2.54
        // would fail.
        verify(calculator).setFoldSuprailiac(25.4);
        verify(calculator).setFoldThigh(25.4);
        verify(calculator).setFoldTriceps(25.4);
    }

}
