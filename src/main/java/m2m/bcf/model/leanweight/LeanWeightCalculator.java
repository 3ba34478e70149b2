/*
 * Subtracts the body-fat percentage share from weight, so 80 at 20 gives 64.
 */
package m2m.bcf.model.leanweight;

public class LeanWeightCalculator
{
    public double calculate(double weight, double bodyFat)
    {
        return weight - weight * bodyFat / 100;
    }
}
