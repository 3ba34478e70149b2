/*
 * Computes ideal weight from the inherited height and a gender that is set separately.
 */
package m2m.bcf.model.idealweight;

import m2m.bcf.model.types.Gender;

/**
 * Ideal weight by the Robert Cooper formula, for height in cm; any gender but Male uses the
 * women's formula.
 */
public class RobertCooperIdealWeight extends IdealWeightCalculator
{
	private Gender gender;

	public void setGender(Gender gender)
	{
		this.gender = gender;
	}

	@Override
	protected double calculateInternal()
	{
		// Example: a male of 180 cm gives (720 / 2.54 - 128) * 0.453 ≈ 70.43.
		return gender == Gender.Male
				? (height * 4 / 2.54 - 128) * 0.453
				: (height * 3.5 / 2.54 - 108) * 0.453;
	}
}
