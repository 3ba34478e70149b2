/*
 * Common contract for calculators that return one number without arguments.
 */
package m2m.bcf.model;

public interface ICalculator {

    public double calculate();
}
