/*
 * Base activity that gives subclasses a shared options menu for backup, restore, profile change,
 * settings, sharing and the about screen. onCreate injects the backup helper and the login service
 * from the application object, so the menu handlers work only after it has run. Settings and login
 * are started for a result, and onActivityResult routes the replies to loadPreference and
 * processLoginResult. Subclasses react to a failed login by overriding processLoginFail, which
 * does nothing here.
 */
package m2m.bcf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import m2m.bcf.backup.BackupServiceInteractionHelper;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.dal.singleop.UsersTableSingleOperation;
import m2m.bcf.model.ILoginService;
import m2m.bcf.preference.SetPreferenceActivity;
import m2m.bcf.social.ShareActivity;

public abstract class ActivityWithCommonMenu extends ActionBarActivity {
    @Inject
    BackupServiceInteractionHelper backupServiceInteractionHelper;
    @Inject
    ILoginService loginService;
    /**
     * The two request codes let onActivityResult tell the settings and login replies apart.
     */
    protected final int launchPreference = 100;
    protected final int loginRequest = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BodyControlApplication.getInstance().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_bc_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch breaks and then reaches the super call below, so the return value comes
        // from the base implementation even for handled items.
        switch (item.getItemId()) {
            case R.id.menu_create_backup:
                backupServiceInteractionHelper.createBackup(getSupportFragmentManager(), loginService.getLoggedInUser());
                break;

            case R.id.restore_from_backup:
                backupServiceInteractionHelper.restoreFromBackup(loginService.getLoggedInUser(), this);
                break;

            case R.id.menu_change_profile:
                launchLogInActivity();
                break;

            case R.id.menu_settings:
                launchPreferenceActivity();
                break;

            case R.id.menu_share:
                launchShareActivity();
                break;

            case R.id.menu_about:
                launchAboutActivity();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void launchShareActivity() {
        Intent share = new Intent(this, ShareActivity.class);
        startActivity(share);
    }

    protected void launchPreferenceActivity() {
        Intent intent = new Intent(this, SetPreferenceActivity.class);
        startActivityForResult(intent, launchPreference);
    }

    protected void launchAboutActivity() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    protected void launchLogInActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, loginRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == launchPreference) {
            loadPreference();
        } else if (requestCode == loginRequest) {
            processLoginResult(resultCode, data);
        }
    }

    protected void processLoginResult(int resultCode, Intent data) {
        if (!tryLogin(resultCode, data)) {
            processLoginFail();
        }
    }

    protected void processLoginFail() {
    }


    /**
     * A login counts only if the result is RESULT_OK, the user_id extra is present (an absent
     * extra gives -1), and that id exists in the users table. For example, OK with id 5 for an
     * existing row logs in user 5 and returns true, while a cancelled result returns false without
     * reading the intent.
     */
    protected boolean tryLogin(int resultCode, Intent data) {
        boolean loggedIn = false;

        if (resultCode == RESULT_OK) {
            int loggedInUserId = data.getIntExtra(LoginActivity.UserId, -1);
            if ((loggedInUserId != -1) && (UsersTableSingleOperation.getInstance().isItemExist(loggedInUserId, this))) {
                loginService.logInUser(loggedInUserId);
                loggedIn = true;
            }
        }

        return loggedIn;
    }

    protected void loadPreference() {
        // The stored language_list value, or "default" when unset, is handed to LocaleChanger
        // along with the activity's resources.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String language = settings.getString("language_list", "default");

        LocaleChanger changer = new LocaleChanger(getResources());
        changer.changeLocale(language);
    }
}
