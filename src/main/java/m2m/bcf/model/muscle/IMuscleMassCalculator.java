/*
 * Setter-only contract for the inputs of a muscle-mass calculator: triceps, thigh and calf
 * skinfolds; shoulder, thigh and calf girths; gender, age, Race and height. The inputs are stored
 * on the instance through these setters rather than passed into a single call.
 */
package m2m.bcf.model.muscle;

import m2m.bcf.model.ICalculator;
import m2m.bcf.model.types.Gender;

public interface IMuscleMassCalculator extends ICalculator {
    public void setTricepsSkinfold(double tricepsSkinfold);

    public void setShoulderGirth(double shoulderGirth);

    public void setThighSkinfold(double thighSkinfold);

    public void setThighGirth(double thighGirth);

    public void setCalfSkinfold(double calfSkinfold);

    public void setCalfGirth(double calfGirth);

    public void setGender(Gender gender);

    public void setAge(int age);

    public void setRace(Race race);

    public void setHeight(double height);
}
