/*
 * Builds BMI and muscle-mass calculators wrapped in conversion decorators set to the logged-in
 * user's preferred measurement unit. The unit is read when each calculator is created, so a
 * calculator keeps the preference that was current at that moment.
 */
package m2m.bcf.model.bmi;

import m2m.bcf.model.ILoginService;
import m2m.bcf.model.bmi.calculator.BmiCalculator;
import m2m.bcf.model.bmi.calculator.BmiConversionDecorator;
import m2m.bcf.model.bmi.calculator.IBmiCalculator;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.muscle.IMuscleMassCalculator;
import m2m.bcf.model.muscle.LeeMuscleMassCalculator;
import m2m.bcf.model.muscle.MuscleMassConversionDecorator;

public class ComplexMeasurementCalculatorFactory {

    private ILoginService loginService;

    public ComplexMeasurementCalculatorFactory(ILoginService loginService) {
        this.loginService = loginService;
    }

    /**
     * Needs a logged-in user, since it reads that user's preferred unit; a later preference change
     * needs a new calculator.
     */
    public IBmiCalculator createBmiCalculator() {
        User currentUser = loginService.getLoggedInUser();
        return new BmiConversionDecorator(new BmiCalculator(), currentUser.getPreferredMeasurementUnit());
    }

    /**
     * Same pattern as the BMI calculator: the Lee calculator is wrapped with the user's unit read
     * at call time.
     */
    public IMuscleMassCalculator createMuscleMassCalculator() {
        return new MuscleMassConversionDecorator(new LeeMuscleMassCalculator(),
                loginService.getLoggedInUser().getPreferredMeasurementUnit());
    }
}
