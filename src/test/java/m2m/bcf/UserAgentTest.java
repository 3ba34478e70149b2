/*
 * Unit tests for UserAgent that use Mockito mocks in place of the database. Before wires a mocked
 * factory to return a mocked context, and that context to return a mocked users gateway. Each test
 * then calls one UserAgent method and checks what the gateway received or returned. Calls that are
 * not stubbed return Mockito defaults.
 */
package m2m.bcf;

import java.util.ArrayList;
import java.util.List;

import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.db.IDatabaseContext;
import m2m.bcf.model.entities.db.IDatabaseContextFactory;
import m2m.bcf.model.entities.db.IUsersTableGateway;
import m2m.bcf.model.entities.users.UserAgent;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

public class UserAgentTest
{
    private UserAgent userAgent;

    private IUsersTableGateway userTableGateway;

    private IDatabaseContext databaseContext;

    @Before
    public void Before()
    {
        userTableGateway = Mockito.mock(IUsersTableGateway.class);

        IDatabaseContextFactory databaseContextFactory = Mockito.mock(IDatabaseContextFactory.class);
        databaseContext = Mockito.mock(IDatabaseContext.class);

        // This stub chain is what lets UserAgent reach the gateway mock through the factory it is
        // given, so verify calls on userTableGateway see its calls.
        Mockito.when(databaseContextFactory.createContext())
               .thenReturn(databaseContext);

        Mockito.when(databaseContext.createUsersTableGateway())
               .thenReturn(userTableGateway);

        userAgent = new UserAgent(databaseContextFactory);
    }

    @Test
    public void canGetAllUsers()
    {
        // An empty list is enough, since the test checks only that the result is not null.
        Mockito.when(userTableGateway.getAllItems())
               .thenReturn(new ArrayList<User>());

        List<User> users = userAgent.getAll();

        Assert.assertNotNull(users);
    }

    @Test
    public void canAddUser()
    {
        User user = new User();

        userAgent.addUser(user);

        Mockito.verify(userTableGateway).insertItem(user);
    }

    @Test
    public void canDeleteUser()
    {
        User user = new User();

        userAgent.deleteUser(user);

        // The expected id comes from the same new User, so the test passes whatever default id a
        // fresh User has.
        Mockito.verify(userTableGateway).deleteItem(user.getId());
    }

    @Test
    public void canDeleteUserByItsId()
    {
        int userId = 1;

        userAgent.deleteUser(userId);

        Mockito.verify(userTableGateway).deleteItem(userId);
    }

    @Test
    public void canFindUserById()
    {
        int userId = 1;
        User user = new User();

        // Stubbed only for id 1, the same id passed to findById; assertEquals then compares the
        // result with the stubbed user.
        Mockito.when(userTableGateway.getItemById(userId))
               .thenReturn(user);

        User result = userAgent.findById(userId);

        Assert.assertEquals(user, result);
    }
}
