/*
 * Saves and loads the last value entered for each IntermediateMeasurement site. The values live in
 * the app-private SharedPreferences file "MainActivity", one float per site. Every calculator page
 * uses the same file, so a value saved on one page is read back on another page and in later
 * sessions. Each call turns the enum constant into its key string and then reads or writes that
 * single preference.
 */
package m2m.bcf.measurements;

import android.content.Context;
import android.content.SharedPreferences;

public class IntermediateMeasurementsHolder {

    private Context context;

    public IntermediateMeasurementsHolder(Context context) {
        this.context = context;
    }

    public double getMeasurement(IntermediateMeasurement measurement) {
        String measurementString = getMeasurementString(measurement);
        return getValue(measurementString);
    }

    public void setMeasurement(IntermediateMeasurement measurement, double value) {
        String measurementString = getMeasurementString(measurement);
        saveValue(measurementString, value);
    }

    private double getValue(String valueName) {
        // A key that was never saved reads as 0, and callers treat 0 as "no value yet".
        return context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getFloat(valueName, 0);
    }

    private void saveValue(String valueName, double value) {
        // SharedPreferences has no double type, so the value is narrowed to a float, which keeps
        // about seven significant digits.
        float valueFloat = (float) value;
        SharedPreferences preferences = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(valueName, valueFloat);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    private String getMeasurementString(IntermediateMeasurement measurement) {
        String s;
        // Each constant maps to a key equal to its own name. The default branch runs only for a
        // constant that has no case here, and such a constant would share the chest skin-fold key.
        switch(measurement) {
        case ChestSkinFold: s = chestSkinFold; break;
        case AbdominalSkinFold: s = abdominalSkinFold; break;
        case ThighSkinFold: s = thighSkinFold; break;
        case BicepsSkinFold: s = bicepsSkinFold; break;
        case TricepsSkinFold: s = tricepsSkinFold; break;
        case SubscapularSkinFold: s = subscapularSkinFold; break;
        case SuprailiacSkinFold: s = suprailiacSkinFold; break;
        case CalfSkinFold: s = calfSkinFold; break;
        case LowerBackSkinFold: s = lowerBackSkinFold; break;
        case AxillaSkinFold: s = axillaSkinFold; break;
        case NeckGirth: s = neckGirth; break;
        case ChestGirth: s = chestGirth; break;
        case BicepsGirth: s = bicepsGirth; break;
        case ForearmGirth: s = forearmGirth; break;
        case WaistGirth: s = waistGirth; break;
        case ButtocksGirth: s = buttocksGirth; break;
        case ThighGirth: s = thighGirth; break;
        case CalfGirth: s = calfGirth; break;
        default: s = chestSkinFold; break;
        }
        return s;
    }

    /**
     * These strings are the stored preference keys. Changing one leaves any value saved under the
     * old key unreadable.
     */
    private static final String chestSkinFold = "ChestSkinFold";
    private static final String abdominalSkinFold = "AbdominalSkinFold";
    private static final String thighSkinFold = "ThighSkinFold";
    private static final String bicepsSkinFold = "BicepsSkinFold";
    private static final String tricepsSkinFold = "TricepsSkinFold";
    private static final String subscapularSkinFold = "SubscapularSkinFold";
    private static final String suprailiacSkinFold = "SuprailiacSkinFold";
    private static final String calfSkinFold = "CalfSkinFold";
    private static final String lowerBackSkinFold = "LowerBackSkinFold";
    private static final String axillaSkinFold = "AxillaSkinFold";
    private static final String neckGirth = "NeckGirth";
    private static final String chestGirth = "ChestGirth";
    private static final String bicepsGirth = "BicepsGirth";
    private static final String forearmGirth = "ForearmGirth";
    private static final String waistGirth = "WaistGirth";
    private static final String buttocksGirth = "ButtocksGirth";
    private static final String thighGirth = "ThighGirth";
    private static final String calfGirth = "CalfGirth";
}
