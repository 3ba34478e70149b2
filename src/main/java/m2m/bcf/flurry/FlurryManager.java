package m2m.bcf.flurry;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

import m2m.bcf.R;
import m2m.bcf.preference.SettingsService;

/**
 * Flurry manager
 * It provides connection between application and Flurry-service
 * and can start/terminate flurry connection
 */
public class FlurryManager {

    private String key;
    private Activity controllingActivity;

    public FlurryManager(Activity activity) {
        controllingActivity = activity;
        key = activity.getString(R.string.flurry_key);
        // Initialisation runs whenever a manager is built; only session start and end depend on
        // the setting.
        FlurryAgent.init(activity,key);
    }

    /**
     * This method closes flurry connection
     */
    public void stop(){
        // Same check as startFlurry, so with the setting off neither call reaches FlurryAgent.
        if(SettingsService.isNeedFlurry()) {
            FlurryAgent.onEndSession(controllingActivity);
        }
    }

    /**
     * This method allows to start flurry service
     * should adds to on Start activity
     */
    public void startFlurry(){
        if(SettingsService.isNeedFlurry()) {
            FlurryAgent.onStartSession(controllingActivity);
        }
    }
}
