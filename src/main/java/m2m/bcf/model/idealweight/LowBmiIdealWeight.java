/*
 * Returns 18.5 times squared height over 10000, rounded half-up to two decimals, so 175 gives
 * 56.65625 and then 56.66.
 */
package m2m.bcf.model.idealweight;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LowBmiIdealWeight extends IdealWeightCalculator {

    @Override
    protected double calculateInternal() {
        double result = 18.5d * height * height / 10000;
        // new BigDecimal(double) rounds the exact binary value, so a result that looks like it
        // ends in 5 may round down.
        return new BigDecimal(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
