/*
 * Computes weight over height squared, with 10000 scaling a centimetre height, e.g. 70 and 175
 * give about 22.86.
 */
package m2m.bcf.model.bmi.calculator;

public class BmiCalculator implements IBmiCalculator {


    @Override
    public double calculate(double weight, double height) {
        return (10000 * weight) / (height * height);
    }
}
