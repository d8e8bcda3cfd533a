/*
 * Moves group search settings from a legacy auth configuration document into a team sync backend
 * linked to the newly migrated auth service backend. upgrade first skips documents without usable
 * group search settings. It then chooses the Active Directory or LDAP builder from the
 * active_directory flag and saves the one result through the injected service. Both builders set
 * empty default roles, selection type ALL with an empty selection, and copy the search base,
 * search pattern and group id attribute. Only the LDAP variant also sets a unique id attribute.
 */
package org.zennoren.plugins.security.teams.sync.migrations;

import java.util.Collections;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.zennoren.plugins.security.teams.sync.DBTeamSyncBackendsService;
import org.zennoren.plugins.security.teams.sync.TeamSyncBackendDTO;
import org.zennoren.plugins.security.teams.sync.backend.ADTeamSyncBackendConfig;
import org.zennoren.plugins.security.teams.sync.backend.LDAPTeamSyncBackendConfig;
import org.zennoren.security.authservice.AuthServiceBackendDTO;
import org.britenor.migrations.V20201103145400_LegacyAuthServiceMigration;

public class AuthServiceTeamSyncMigrationModule implements V20201103145400_LegacyAuthServiceMigration.MigrationModule {

    private final DBTeamSyncBackendsService teamSyncService;

    @Inject
    public AuthServiceTeamSyncMigrationModule(DBTeamSyncBackendsService teamSyncService) {
        this.teamSyncService = teamSyncService;
    }

    @Override
    public void upgrade(Document legacyConfig, AuthServiceBackendDTO newConfig) {
        // With no group search settings there is nothing to sync, so no team sync backend is saved
        // for this auth backend.
        if (hasNoGroupSyncConfig(legacyConfig)) {
            return;
        }

        final TeamSyncBackendDTO teamBackendConfig;

        // The legacy document must carry active_directory; getBoolean returns null for a missing
        // key, and unboxing null in this condition throws.
        if (legacyConfig.getBoolean("active_directory")) {
            teamBackendConfig = buildActiveDirectoryConfig(legacyConfig, newConfig);
        } else {
            teamBackendConfig = buildLDAPConfig(legacyConfig, newConfig);
        }

        // Exactly one backend is saved per migrated auth backend, tied to it through
        // newConfig.id().
        teamSyncService.save(teamBackendConfig);
    }

    private boolean hasNoGroupSyncConfig(Document legacyConfig) {
        // isBlank treats null, empty and whitespace-only strings as absent, and either field alone
        // being blank is enough to skip, e.g. a set search base with a blank pattern.
        return StringUtils.isBlank(legacyConfig.getString("group_search_base")) ||
                StringUtils.isBlank(legacyConfig.getString("group_search_pattern"));
    }

    private TeamSyncBackendDTO buildActiveDirectoryConfig(Document legacyConfig, AuthServiceBackendDTO newConfig) {
        // group_id_attribute becomes the team name attribute; no unique id attribute is set for
        // Active Directory.
        return TeamSyncBackendDTO.builder()
                .authServiceBackendId(newConfig.id())
                .defaultRoles(Collections.emptySet())
                .selectionType(TeamSyncBackendDTO.SelectionType.ALL)
                .selection(Collections.emptySet())
                .config(ADTeamSyncBackendConfig.builder()
                        .groupSearchBase(legacyConfig.getString("group_search_base"))
                        .groupSearchPattern(legacyConfig.getString("group_search_pattern"))
                        .teamNameAttribute(legacyConfig.getString("group_id_attribute"))
                        .build())
                .build();
    }

    private TeamSyncBackendDTO buildLDAPConfig(Document legacyConfig, AuthServiceBackendDTO newConfig) {
        // Same as the Active Directory variant, except teamUniqueIdAttribute is fixed to entryUUID
        // instead of being read from the legacy document.
        return TeamSyncBackendDTO.builder()
                .authServiceBackendId(newConfig.id())
                .defaultRoles(Collections.emptySet())
                .selectionType(TeamSyncBackendDTO.SelectionType.ALL)
                .selection(Collections.emptySet())
                .config(LDAPTeamSyncBackendConfig.builder()
                        .groupSearchBase(legacyConfig.getString("group_search_base"))
                        .groupSearchPattern(legacyConfig.getString("group_search_pattern"))
                        .teamUniqueIdAttribute("entryUUID")
                        .teamNameAttribute(legacyConfig.getString("group_id_attribute"))
                        .build())
                .build();
    }
}
