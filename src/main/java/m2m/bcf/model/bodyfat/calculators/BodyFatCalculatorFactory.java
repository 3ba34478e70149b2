/*
 * Builds the body fat calculator for a chosen method, wrapped in that method's conversion
 * decorator, with the logged-in user's preferred unit and gender applied. The user is read on
 * every call, so a calculator reflects the user at the moment it is made and does not follow later
 * changes. Callers then feed measurements through the decorator's setters and call calculate.
 */
package m2m.bcf.model.bodyfat.calculators;

import m2m.bcf.model.ILoginService;
import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;
import m2m.bcf.model.bodyfat.calculators.DurninCalculator.DurninCalculator;
import m2m.bcf.model.bodyfat.calculators.DurninCalculator.DurninConversionDecorator;
import m2m.bcf.model.bodyfat.calculators.Military.MilitaryCalculator;
import m2m.bcf.model.bodyfat.calculators.Military.MilitaryUnitConversionDecorator;
import m2m.bcf.model.bodyfat.calculators.Parillo.ParilloCalculator;
import m2m.bcf.model.bodyfat.calculators.Parillo.ParilloConversionDecorator;
import m2m.bcf.model.bodyfat.calculators.SevenSite.SevenSiteCalculator;
import m2m.bcf.model.bodyfat.calculators.SevenSite.SevenSiteConversionDecorator;
import m2m.bcf.model.bodyfat.calculators.ThreeSite.ThreeSiteCalculator;
import m2m.bcf.model.bodyfat.calculators.ThreeSite.ThreeSiteConversionDecorator;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Each calculator takes the logged-in user's units through its conversion decorator, and the
 * user's gender.
 */
public class BodyFatCalculatorFactory implements IBodyFatCalculatorFactory {

    private ILoginService loginService;

    public BodyFatCalculatorFactory(ILoginService loginService) {
        this.loginService = loginService;
    }

    @Override
    public IBodyFatCalculator createCalculator(BodyFatCalculationMethod method) {
        User user = loginService.getLoggedInUser();
        // Needs a logged-in user; a null user throws here.
        MeasurementUnit unit = user.getPreferredMeasurementUnit();
        IBodyFatCalculator calculator;
        // A null method throws at this switch.
        switch (method) {
            case SevenSite:
                calculator = new SevenSiteConversionDecorator(new SevenSiteCalculator(), unit);
                break;
            case ThreeSite:
                calculator = new ThreeSiteConversionDecorator(new ThreeSiteCalculator(), unit);
                break;
            case Parillo:
                calculator = new ParilloConversionDecorator(new ParilloCalculator(), unit);
                break;
            case Military:
                calculator = new MilitaryUnitConversionDecorator(new MilitaryCalculator(), unit);
                break;
            default:
                // Any method not listed above gets the Durnin calculator.
                calculator = new DurninConversionDecorator(new DurninCalculator(), unit);
                break;
        }
        // Gender is set through the decorator, which passes it on to the wrapped calculator, so
        // calculate works without a further setGender call.
        calculator.setGender(user.getGender());
        return calculator;
    }
}
