/*
 * User service interface with no declared operations.
 */
package org.britenor.shared.users;

public interface UserService {
}
