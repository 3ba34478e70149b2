package m2m.bcf.model.types;

/**
 * Gender common data between calculators
 */
public enum Gender
{
	/**
	 * Gender shared by the calculators.
	 */
	Male,
	Female
}
