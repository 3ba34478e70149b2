package m2m.bcf.model.types;

/**
 * The two unit systems a value can be expressed in, metric or imperial.
 */
public enum MeasurementUnit
{
	Metric,
	Imperial
}
