/*
 * Tests LoginService against mocked settings and user-agent dependencies. Loading the logged-in
 * user should read the stored id, and logging in should save it.
 */
package m2m.bcf;

import junit.framework.Assert;

import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.IUserAgent;
import m2m.bcf.user.ISettingsService;
import m2m.bcf.user.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

public class LoginServiceTests {

    private ILoginService loginService;
    private ISettingsService settingsService;
    private IUserAgent userAgent;

    @Before
    public void Before() {
        settingsService = Mockito.mock(ISettingsService.class);
        userAgent = Mockito.mock(IUserAgent.class);
        loginService = new LoginService(settingsService, userAgent);
    }

    @Test
    public void callsSettingsServiceIfUserIsNotLoggedIn() {
        loginService.getLoggedInUser();

        Mockito.verify(settingsService).loadLoggedInUserId();
    }

    @Test
    public void canLoadLoggedInUser() {
        // The unstubbed loadLoggedInUserId mock returns Mockito's int default 0, which is why
        // findById is stubbed for id 0.
        int userId = 0;
        Mockito.when(userAgent.findById(userId)).thenReturn(new User());
        User user = loginService.getLoggedInUser();
        Assert.assertNotNull(user);
    }

    @Test
    public void savesLoggedInUserIdAfterLogon() {
        int userId = 1;
        // Nothing is stubbed here; the test only verifies that saveLoggedInUserId is called with
        // the same id.
        loginService.logInUser(userId);

        Mockito.verify(settingsService).saveLoggedInUserId(userId);
    }
}
