/*
 * A calculator that also takes the subject's gender before calculating.
 */
package m2m.bcf.model.bodyfat.calculators;

import m2m.bcf.model.ICalculator;
import m2m.bcf.model.types.Gender;

public interface IBodyFatCalculator extends ICalculator {

    void setGender(Gender gender);
}
