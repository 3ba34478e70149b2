/*
 * Supplies the display string for each activity level, which the resolver uses to match user text.
 */
package m2m.bcf.model.calories;

import m2m.bcf.model.IStringProvider;

public interface IActivityFactorStringProvider extends IStringProvider {
    public String getExtraActive();

    public String getLightlyActiveString();

    public String getModeratelyActiveString();

    public String getSedentaryString();

    public String getVeryActiveString();
}
