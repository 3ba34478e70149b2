/*
 * User persistence operations that hide database contexts from callers.
 */
package m2m.bcf.model.entities.users;

import java.util.List;

import m2m.bcf.model.entities.User;

public interface IUserAgent {
    List<User> getAll();

    void addUser(User user);

    void deleteUser(User user);

    void deleteUser(int userId);

    User findById(int id);
}
