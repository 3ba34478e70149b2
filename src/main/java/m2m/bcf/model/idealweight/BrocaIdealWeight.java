/*
 * Ideal weight is simply height minus 100, so 180 gives 80.
 */
package m2m.bcf.model.idealweight;

public class BrocaIdealWeight extends IdealWeightCalculator
{
    @Override
    protected double calculateInternal()
    {
        return height - 100;
    }
}
