/*
 * Returns 25 times squared height over 10000, so height 180 gives 81.
 */
package m2m.bcf.model.idealweight;

public class HighBmiIdealWeight extends IdealWeightCalculator
{
    @Override
    protected double calculateInternal()
    {
        return 25d * height * height / 10000;
    }
}
