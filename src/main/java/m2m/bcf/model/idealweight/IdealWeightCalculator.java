/*
 * Stores the height for subclasses and routes calculate to their calculateInternal, which reads
 * the protected height field.
 */
package m2m.bcf.model.idealweight;

/**
 * Base of the ideal weight formulas: height in cm, result in kg.
 */
public abstract class IdealWeightCalculator implements IIdealWeightCalculator
{
	protected double height;

	@Override
	public void setHeight(double height)
	{
		this.height = height;
	}

	@Override
	public double calculate()
	{
		return calculateInternal();
	}

	protected abstract double calculateInternal();
}
