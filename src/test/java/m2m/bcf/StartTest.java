/*
 * Covers app start. With no users, the main screen asks the login screen for a result, and login
 * goes straight on to user creation. With a logged-in user, the main screen shows the name and a
 * profile image.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.user.UserEditActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunOpensLoginAndThenUserCreation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getApplication() instanceof BodyControlApplication);

        // Login is started for a result, so it is read from the for-result queue and not the plain
        // started-activity queue.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        Intent create = shadowOf(loginActivity).getNextStartedActivity();
        assertEquals(UserEditActivity.class.getName(), create.getComponent().getClassName());
        // The create screen is launched with launchRequest 1, and -1 would mean the extra is
        // missing.
        assertEquals(1, create.getIntExtra("launchRequest", -1));
    }

    @Test
    public void loggedInUserSeesStatusAndGenderIcon() {
        App.createUser("Ann", false, false, "170");
        MainActivity main = App.startAs("Ann");

        assertTrue(App.text(main.findViewById(android.R.id.content), R.id.textViewCurrentProfile).contains("Ann"));
        // Only the presence of a drawable is checked, not which gender icon it is.
        assertNotNull(((ImageView) main.findViewById(R.id.imageViewProfile)).getDrawable());
    }
}
