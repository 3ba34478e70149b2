/*
 * Performs user persistence by opening a fresh database context for each call, taking the users
 * gateway from it, doing one gateway operation and closing the context. No context or gateway is
 * held between calls; only the injected factory is kept, so each method is a short, self-contained
 * session.
 */
package m2m.bcf.model.entities.users;

import java.util.List;

import javax.inject.Inject;

import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.db.IDatabaseContext;
import m2m.bcf.model.entities.db.IDatabaseContextFactory;
import m2m.bcf.model.entities.db.IUsersTableGateway;

public class UserAgent implements IUserAgent {
    /**
     * Called once per operation; each created context belongs to the method that created it.
     */
    private IDatabaseContextFactory databaseContextFactory;

    @Inject
    public UserAgent(IDatabaseContextFactory databaseContextFactory) {
        this.databaseContextFactory = databaseContextFactory;
    }

    @Override
    public List<User> getAll() {
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        IUsersTableGateway userTableGateway = databaseContext.createUsersTableGateway();
        try {
            // The finally block closes the context after the list is obtained but before it
            // reaches the caller, so the gateway must return data that does not depend on an open
            // context.
            return userTableGateway.getAllItems();
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public void addUser(User user) {
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        IUsersTableGateway userTableGateway = databaseContext.createUsersTableGateway();
        try {
            userTableGateway.insertItem(user);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public void deleteUser(User user) {
        // Only the id is used, so deleting a User whose id was never assigned passes the default
        // 0.
        deleteUser(user.getId());
    }

    @Override
    public void deleteUser(int userId) {
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        IUsersTableGateway userTableGateway = databaseContext.createUsersTableGateway();
        try {
            userTableGateway.deleteItem(userId);
        } finally {
            databaseContext.close();
        }
    }

    @Override
    public User findById(int id) {
        IDatabaseContext databaseContext = databaseContextFactory.createContext();
        IUsersTableGateway userTableGateway = databaseContext.createUsersTableGateway();
        try {
            return userTableGateway.getItemById(id);
        } finally {
            databaseContext.close();
        }
    }
}
