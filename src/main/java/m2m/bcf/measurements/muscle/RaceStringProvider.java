/*
 * Supplies the localized race names from string resources, with one getter per race and all four
 * together through getStrings.
 */
package m2m.bcf.measurements.muscle;

import android.content.Context;

import m2m.bcf.R;
import m2m.bcf.model.muscle.IRaceStringProvider;

public class RaceStringProvider implements IRaceStringProvider {
    Context context;
    public RaceStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getAsian() {
        return context.getString(R.string.race_asian);
    }

    @Override
    public String getAfricanAmerican() {
        return context.getString(R.string.race_african_american);
    }

    @Override
    public String getWhite() {
        return context.getString(R.string.race_white);
    }

    @Override
    public String getLatinAmerican() {
        return context.getString(R.string.race_latin_american);
    }

    @Override
    public String[] getStrings() {
        // This order, with White first, defines what each spinner position means; positions saved
        // in preferences index into it, so reordering changes the race a stored position restores.
        return new String[] {getWhite(), getAsian(), getAfricanAmerican(), getLatinAmerican()};
    }
}
