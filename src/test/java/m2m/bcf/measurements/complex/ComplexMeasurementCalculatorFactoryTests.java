/*
 * Checks that for a user who prefers imperial units, the factory wraps the muscle-mass calculator
 * in a conversion decorator.
 */
package m2m.bcf.measurements.complex;

import junit.framework.Assert;

import m2m.bcf.model.ILoginService;
import m2m.bcf.model.bmi.ComplexMeasurementCalculatorFactory;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.muscle.IMuscleMassCalculator;
import m2m.bcf.model.muscle.MuscleMassConversionDecorator;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Test;
import org.mockito.Mockito;

public class ComplexMeasurementCalculatorFactoryTests {

	@Test
	public void decoratesMuscleMassCalculator() {
		ComplexMeasurementCalculatorFactory factory;
		ILoginService loginService = Mockito.mock(ILoginService.class);
		User user = new User();
		user.setPreferredMeasurementUnit(MeasurementUnit.Imperial);
		// The mocked login service hands the factory this imperial user, which is the only input
		// that drives the choice.
		Mockito.when(loginService.getLoggedInUser()).thenReturn(user);
		Class<?> c = MuscleMassConversionDecorator.class;
				
		factory = new ComplexMeasurementCalculatorFactory(loginService); 
		IMuscleMassCalculator calculator = factory.createMuscleMassCalculator();
		
		// The exact class is compared, so a subclass of the decorator would fail this test.
		Assert.assertEquals(c, calculator.getClass());
	}

	
}
