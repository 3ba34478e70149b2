/*
 * Sits between the user's unit and a metric ideal-weight calculator: the height is converted once
 * on the way in and the result on the way out.
 */
package m2m.bcf.model.idealweight;

import m2m.bcf.model.UnitConverter;
import m2m.bcf.model.types.MeasurementUnit;

/**
 * Keeps the height in cm, so a calculator swapped in with setCalculator gets it too; the result
 * goes from kg to the user's unit.
 */
public class IdealWeightConversionDecorator implements IIdealWeightCalculator
{
	private IIdealWeightCalculator calculator;
	private MeasurementUnit measurementUnit;
	private double height;

	public IdealWeightConversionDecorator(IIdealWeightCalculator calculator, MeasurementUnit measurementUnit)
	{
		this.calculator = calculator;
		this.measurementUnit = measurementUnit;
	}

	public void setCalculator(IIdealWeightCalculator calculator)
	{
		this.calculator = calculator;
		// Only the height is carried over, so a gender or any other input must be set on the new
		// calculator itself. Before any call to setHeight, the stored height is 0.
		calculator.setHeight(height);
	}

	@Override
	public void setHeight(double height)
	{
		this.height = UnitConverter.convertLengthValue(height, measurementUnit, MeasurementUnit.Metric);
		calculator.setHeight(this.height);
	}

	@Override
	public double calculate()
	{
		return UnitConverter.convertWeight(calculator.calculate(), MeasurementUnit.Metric, measurementUnit);
	}
}
