/*
 * Counts launches in shared preferences and reports when the rate dialog should appear. The count
 * and the stop flag are loaded once in the constructor. Each check below the limit increments the
 * count and saves it right away.
 */
package m2m.bcf.social;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class RatingService implements IRatingService {

	private static final int MaxLaunches = 10;
	private static String wasLaunchedKey = "was_launched";
	private static String savedLaunchCountKey = "launch_count";
	private int launchCount;
	private boolean wasLaunched;
	private Context context;

	@Inject
	public RatingService(Context context) {
		this.context = context;
		this.loadSavedData();
	}

	private void loadSavedData() {
		// Loading and both save methods use the same "MainActivity" preferences file and keys, so
		// all three must stay in step.
		SharedPreferences pref = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		launchCount = pref.getInt(savedLaunchCountKey, 0);
		wasLaunched = pref.getBoolean(wasLaunchedKey, false);
	}

	@Override
	public boolean needToShowRateDialog() {
		
		return decideIfNeedToShowDialog();
	}

	private boolean decideIfNeedToShowDialog() {
		boolean result = false;
		if(!wasLaunched){
			// Trace: at a count of 9 the call saves 10 and returns false. Every later call returns
			// true until noNeedToRunAnyMore is called, because the count no longer grows.
			if(launchCount == MaxLaunches){
				result = true;
			}else{
				incrementLaunchCount();
			}
		}
		
		return result;
	}

	private void incrementLaunchCount() {
		launchCount++;
		saveLaunchCount();
	}

	@Override
	public void noNeedToRunAnyMore() {
		wasLaunched = true;
		saveWasLaunched();
	}

	private void saveWasLaunched() {
		SharedPreferences pref = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(wasLaunchedKey, wasLaunched);
		// commit writes synchronously. The stop flag is therefore on disk before this method
		// returns.
		editor.commit();

	}

	private void saveLaunchCount() {
		SharedPreferences pref = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(savedLaunchCountKey, launchCount);
		editor.commit();
	}

}
