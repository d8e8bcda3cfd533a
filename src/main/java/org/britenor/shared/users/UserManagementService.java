package org.britenor.shared.users;

import org.britenor.plugin.database.ValidationException;
import org.britenor.plugin.database.users.User;

/**
 * Extension of UserService providing user management methods.
 */
public interface UserManagementService extends UserService {

    /**
     * Update a user.
     *
     * @param user The user to update.
     */
    String update(User user) throws ValidationException;

    /**
     * Set the account status of a user.
     * @param user The user to change.
     * @param status The new account status.
     */
    void setUserStatus(User user, User.AccountStatus status) throws ValidationException;



    boolean isUserPassword(User user, String password);

    /**
     * Takes the current password along with the new one. The overload below takes only the new
     * password.
     */
    void changePassword(User user, String oldPassword, String newPassword) throws ValidationException;

    /**
     * @see #changePassword(User, String, String)
     */
    void changePassword(User user, String newPassword) throws ValidationException;
}
