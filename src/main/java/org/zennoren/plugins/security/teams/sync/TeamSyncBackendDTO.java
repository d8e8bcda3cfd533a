/*
 * Immutable AutoValue record of one team sync backend: its owning auth service backend id, default
 * roles, group selection and a backend-specific config, each under a snake_case JSON name.
 */
package org.zennoren.plugins.security.teams.sync;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class TeamSyncBackendDTO {

    /**
     * ALL is the only selection type, and the migration tests store it alongside an empty
     * selection set.
     */
    public enum SelectionType {
        ALL
    }

    @JsonProperty("auth_service_backend_id")
    public abstract String authServiceBackendId();

    @JsonProperty("default_roles")
    public abstract Set<String> defaultRoles();

    @JsonProperty("selection_type")
    public abstract SelectionType selectionType();

    @JsonProperty("selection")
    public abstract Set<String> selection();

    /**
     * Declared as the interface type, so Jackson writes the runtime config's own properties; the
     * tests read AD and LDAP keys from this field.
     */
    @JsonProperty("config")
    public abstract TeamSyncBackendConfig config();

    /**
     * No property is nullable, so the generated builder rejects null setters and fails build when
     * any property is unset.
     */
    public static Builder builder() {
        return new AutoValue_TeamSyncBackendDTO.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder authServiceBackendId(String authServiceBackendId);

        public abstract Builder defaultRoles(Set<String> defaultRoles);

        public abstract Builder selectionType(SelectionType selectionType);

        public abstract Builder selection(Set<String> selection);

        public abstract Builder config(TeamSyncBackendConfig config);

        public abstract TeamSyncBackendDTO build();
    }
}
