/*
 * User type whose only member is an enabled or disabled account status.
 */
package org.britenor.plugin.database.users;

public interface User {

    enum AccountStatus {
        ENABLED, DISABLED
    }
}
