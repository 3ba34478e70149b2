/*
 * Turns a display string back into an activity level by comparing it with the strings a provider
 * supplies for each level.
 */
package m2m.bcf.model.calories;

public class ActivityFactorResolver {
    public ActivityFactor getActivityFactorByString(String activityFactor, IActivityFactorStringProvider stringProvider) {

        // The comparisons run in enum order, and the first match wins. A string that matches none
        // of them still yields ExtraActive, so an unknown value cannot be told apart from a real
        // ExtraActive. A null activityFactor throws NullPointerException on the first equals call.
        return activityFactor.equals(stringProvider.getSedentaryString())        ?       ActivityFactor.Sedentary
             : activityFactor.equals(stringProvider.getLightlyActiveString())     ?       ActivityFactor.LightlyActive
             : activityFactor.equals(stringProvider.getModeratelyActiveString())  ?       ActivityFactor.ModeratelyActive
             : activityFactor.equals(stringProvider.getVeryActiveString())        ?       ActivityFactor.VeryActive
             : activityFactor.equals(stringProvider.getExtraActive())             ?       ActivityFactor.ExtraActive
             : ActivityFactor.ExtraActive;
    }
}
