/*
 * Checks that the seven-site decorator with Imperial units turns each of its seven skinfold inputs
 * from inches into millimetres before forwarding them to the mocked calculator. Each input is 1.0,
 * and 1.0 × 25.4 gives 25.4. All setup happens inside the single test, so no state is shared
 * between tests.
 */
package m2m.bcf.conversion.bodyfat;

import m2m.bcf.model.bodyfat.calculators.SevenSite.ISevenSiteCalculator;
import m2m.bcf.model.bodyfat.calculators.SevenSite.SevenSiteConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

public class SevenSiteConversionDecoratorTest {

    @Test
    public void convertsImperialToMetric(){
        ISevenSiteCalculator calculator = mock(ISevenSiteCalculator.class);
        MeasurementUnit measurementUnit = MeasurementUnit.Imperial;

        ISevenSiteCalculator decorator = new SevenSiteConversionDecorator(calculator, measurementUnit);

        decorator.setFoldAbdominal(1.0);
        decorator.setFoldChest(1.0);
        decorator.setFoldAxilla(1.0);
        decorator.setFoldSuprailiac(1.0);
        decorator.setFoldSubscapular(1.0);
        decorator.setFoldThigh(1.0);
        decorator.setFoldTriceps(1.0);

        // Each verify passes only if its setter was called once with exactly 25.4; any missed or
        // unconverted forwarding fails here.
        verify(calculator).setFoldAbdominal(25.4);
        verify(calculator).setFoldChest(25.4);
        verify(calculator).setFoldAxilla(25.4);
        verify(calculator).setFoldSuprailiac(25.4);
        verify(calculator).setFoldSubscapular(25.4);
        verify(calculator).setFoldThigh(25.4);
        verify(calculator).setFoldTriceps(25.4);
    }
}
