/*
 * Declares an empty interface with no members, so implementing it requires no methods.
 */
package org.zennoren.plugins.security.teams.sync;

public interface TeamSyncBackendConfig {
}
