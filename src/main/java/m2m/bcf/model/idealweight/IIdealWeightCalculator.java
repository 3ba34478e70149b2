/*
 * Adds a height input to the calculator contract for ideal-weight formulas.
 */
package m2m.bcf.model.idealweight;

import m2m.bcf.model.ICalculator;

public interface IIdealWeightCalculator extends ICalculator
{
    public void setHeight(double height);
}
