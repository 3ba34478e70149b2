/*
 * Stores the signed-in user id as an int under a fixed key in the app-private SharedPreferences
 * file named "MainActivity".
 */
package m2m.bcf.user;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class SettingsService  implements ISettingsService {

    private Context context;
    private static String savedUserIdKey = "saved_user_id";

    @Inject
    public SettingsService(Context context) {
        this.context = context;
    }

    @Override
    public void saveLoggedInUserId(int userId) {
        // Reads must use the same file name and key.
        SharedPreferences preferences = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(savedUserIdKey, userId);
        // commit writes before returning; its boolean success result is ignored.
        editor.commit();
    }

    @Override
    public int loadLoggedInUserId() {
        SharedPreferences preferences = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        // Returns -1 when the key is absent, for example before the first login.
        return preferences.getInt(savedUserIdKey, -1);
    }
}
