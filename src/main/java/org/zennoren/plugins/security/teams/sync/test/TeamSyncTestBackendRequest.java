/*
 * Request to test a team sync backend: an optional existing auth service backend id plus full auth
 * service and team sync configurations, built through a generated builder.
 */
package org.zennoren.plugins.security.teams.sync.test;

import java.util.Optional;

import javax.annotation.Nullable;

import org.zennoren.plugins.security.teams.sync.TeamSyncBackendDTO;
import org.zennoren.security.authservice.AuthServiceBackendDTO;

public abstract class TeamSyncTestBackendRequest {

    /**
     * Optional because the builder setter accepts null; the request test sees JSON null when no id
     * is set and the value when one is.
     */
    public abstract Optional<String> authServiceBackendId();

    public abstract AuthServiceBackendDTO authServiceBackendConfiguration();

    public abstract TeamSyncBackendDTO teamSyncBackendConfiguration();

    public static Builder builder() {
        return new AutoValue_TeamSyncTestBackendRequest.Builder();
    }

    /**
     * The request test expects build to throw IllegalStateException naming both configurations
     * when they are unset, and a null configuration setter to throw NullPointerException.
     */
    public abstract static class Builder {
        public abstract Builder authServiceBackendId(@Nullable String authServiceBackendId);

        public abstract Builder authServiceBackendConfiguration(AuthServiceBackendDTO authServiceBackendConfiguration);

        public abstract Builder teamSyncBackendConfiguration(TeamSyncBackendDTO teamSyncBackendConfiguration);

        public abstract TeamSyncTestBackendRequest build();
    }
}
