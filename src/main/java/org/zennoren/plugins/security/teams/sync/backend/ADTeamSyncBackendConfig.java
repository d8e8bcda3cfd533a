/*
 * Active Directory team sync settings: group search base and pattern plus an optional team name
 * attribute, serialized under snake_case keys.
 */
package org.zennoren.plugins.security.teams.sync.backend;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

import org.zennoren.plugins.security.teams.sync.TeamSyncBackendConfig;

@AutoValue
public abstract class ADTeamSyncBackendConfig implements TeamSyncBackendConfig {

    @JsonProperty("group_search_base")
    public abstract String groupSearchBase();

    @JsonProperty("group_search_pattern")
    public abstract String groupSearchPattern();

    /**
     * Nullable, so the builder may omit it; the request test leaves it unset, while the migration
     * test finds it set from the legacy group id attribute.
     */
    @Nullable
    @JsonProperty("team_name_attribute")
    public abstract String teamNameAttribute();

    public static Builder builder() {
        return new AutoValue_ADTeamSyncBackendConfig.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder groupSearchBase(String groupSearchBase);

        public abstract Builder groupSearchPattern(String groupSearchPattern);

        public abstract Builder teamNameAttribute(@Nullable String teamNameAttribute);

        public abstract ADTeamSyncBackendConfig build();
    }
}
