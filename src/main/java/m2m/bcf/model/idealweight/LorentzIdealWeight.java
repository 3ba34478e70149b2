/*
 * Takes height minus 100, then subtracts a quarter of the height above 150; below 150 that term
 * adds weight instead, so 140 gives 42.5.
 */
package m2m.bcf.model.idealweight;

public class LorentzIdealWeight extends IdealWeightCalculator
{
    @Override
    protected double calculateInternal()
    {
        // For example, 170 cm gives 170 - 100 - 20 / 4 = 65.
        return height - 100 - (height - 150) / 4;
    }
}
