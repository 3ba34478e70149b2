/*
 * Turns a spinner position into a Race by taking the string at that index from the provider and
 * passing it to a new RaceResolver.
 */
package m2m.bcf.measurements.muscle;

import android.content.Context;
import android.widget.Spinner;

import m2m.bcf.model.muscle.IRaceStringProvider;
import m2m.bcf.model.muscle.Race;
import m2m.bcf.model.muscle.RaceResolver;
import m2m.bcf.utils.SpinnerWrapper;

public class RaceSpinnerWrapper extends SpinnerWrapper<Race> {
    public RaceSpinnerWrapper(Spinner spinner, Context context, IRaceStringProvider stringProvider) {
        super(spinner, context, stringProvider);
    }
    @Override
    public Race getSelectedTypeByPosition(int selectedPosition) {
        // The position must lie within the getStrings array, or the array access throws.
        String race = stringProvider.getStrings()[selectedPosition];
        RaceResolver typeResolver = new RaceResolver();
        return typeResolver.getRaceByString(race, (IRaceStringProvider) stringProvider);
    }
}
