/*
 * Contract for turning a weight and height into a BMI value.
 */
package m2m.bcf.model.bmi.calculator;

public interface IBmiCalculator {

    double calculate(double weight, double height);
}
