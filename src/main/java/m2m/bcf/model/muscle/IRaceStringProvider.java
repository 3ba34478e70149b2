package m2m.bcf.model.muscle;

import m2m.bcf.model.IStringProvider;

/**
 * Supplies the display text for each Race, which RaceResolver compares input against.
 */
public interface IRaceStringProvider extends IStringProvider {
    public String getAsian();

    public String getAfricanAmerican();

    public String getWhite();

    public String getLatinAmerican();
}
