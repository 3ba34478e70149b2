/*
 * Table gateway specialised to User entities, with no extra queries.
 */
package m2m.bcf.model.entities.db;

import m2m.bcf.model.entities.User;

public interface IUsersTableGateway extends ITableGateway<User> {
}
