/*
 * The Race values that RaceResolver maps text to, with White as the fallback.
 */
package m2m.bcf.model.muscle;

public enum Race {
    Asian,
    AfricanAmerican,
    White,
    LatinAmerican
}
