/*
 * Tracks which user is signed in by caching the User in memory and persisting only its id through
 * ISettingsService. getLoggedInUser looks up the saved id on first use, and logInUser replaces the
 * cached user and saves the new id. A lookup that throws is logged and treated as no user, so
 * userLoggedIn returns false.
 */
package m2m.bcf.user;

import android.util.Log;

import javax.inject.Inject;

import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.IUserAgent;

public class LoginService implements ILoginService {

    private ISettingsService settingsService;
    private IUserAgent userAgent;
    private User loggedInUser;

    @Inject
    public LoginService(ISettingsService settingsService, IUserAgent userAgent) {
        this.settingsService = settingsService;
        this.userAgent = userAgent;
    }

    @Override
    public User getLoggedInUser() {
        // A null result is not cached, so a missing or failed lookup is retried on every call.
        if(loggedInUser == null)
            loggedInUser = doLoadLoggedInUser(settingsService.loadLoggedInUserId());
        return loggedInUser;
    }

    @Override
    public void logInUser(int userId) {
        loggedInUser = doLoadLoggedInUser(userId);
        // The id is saved even when the lookup returned null, so a later run retries that same id.
        settingsService.saveLoggedInUserId(userId);
    }

    private User doLoadLoggedInUser(int savedUserId) {
        User result = null;
        try {
            result = userAgent.findById(savedUserId);
        } catch (Exception ex) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null to the log.
            Log.d("Error in LoginService", String.valueOf(ex.getMessage()));
        }
        return result;
    }

    @Override
    public boolean userLoggedIn() {
        return getLoggedInUser() != null;
    }
}
