/*
 * Tracks which user is logged in, logging one in by id.
 */
package m2m.bcf.model;

import m2m.bcf.model.entities.User;

public interface ILoginService {

    User getLoggedInUser();

    void logInUser(int userId);

    boolean userLoggedIn();
}
