/*
 * Activity levels ordered from least to most active.
 */
package m2m.bcf.model.calories;

public enum ActivityFactor {
    Sedentary, LightlyActive, ModeratelyActive, VeryActive, ExtraActive
}
