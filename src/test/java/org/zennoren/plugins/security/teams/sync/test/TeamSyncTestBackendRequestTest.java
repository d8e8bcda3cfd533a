/*
 * Checks the team sync test request's JSON shape, builder validation and value equality, using an
 * AD-backed team sync config and a fixed auth service backend. A shared helper fills both required
 * configurations, so each test varies only the optional id.
 */
package org.zennoren.plugins.security.teams.sync.test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.zennoren.plugins.security.teams.sync.TeamSyncBackendDTO;
import org.zennoren.plugins.security.teams.sync.backend.ADTeamSyncBackendConfig;
import org.zennoren.security.authservice.AuthServiceBackendDTO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TeamSyncTestBackendRequestTest {

    private static final AuthServiceBackendDTO AUTH_SERVICE_BACKEND = AuthServiceBackendDTO.builder().id("backend-1").build();

    /**
     * Leaves the AD team name attribute unset, which its nullable builder setter allows.
     */
    private static TeamSyncBackendDTO teamSyncBackend() {
        return TeamSyncBackendDTO.builder()
                .authServiceBackendId("backend-1")
                .defaultRoles(Collections.emptySet())
                .selectionType(TeamSyncBackendDTO.SelectionType.ALL)
                .selection(Collections.emptySet())
                .config(ADTeamSyncBackendConfig.builder()
                        .groupSearchBase("ou=groups")
                        .groupSearchPattern("(objectClass=group)")
                        .build())
                .build();
    }

    /**
     * Returns the builder unbuilt so callers can add the optional id before calling build.
     */
    private static TeamSyncTestBackendRequest.Builder request() {
        return TeamSyncTestBackendRequest.builder()
                .authServiceBackendConfiguration(AUTH_SERVICE_BACKEND)
                .teamSyncBackendConfiguration(teamSyncBackend());
    }

    @Test
    void serializesWithJsonNames() {
        // Jdk8Module lets the Optional id serialize as a plain value or null.
        final ObjectMapper objectMapper = new ObjectMapper().registerModule(new Jdk8Module());

        final JsonNode withoutId = objectMapper.valueToTree(request().build());
        // With no id set, the Optional field serializes as JSON null rather than being left out.
        assertTrue(withoutId.get("auth_service_backend_id").isNull());
        // Nested DTOs keep their own snake_case names beneath the request's keys.
        assertEquals("backend-1", withoutId.at("/auth_service_backend_configuration/id").asText());
        assertEquals("ALL", withoutId.at("/team_sync_backend_configuration/selection_type").asText());

        final JsonNode withId = objectMapper.valueToTree(request().authServiceBackendId("backend-1").build());
        assertEquals("backend-1", withId.get("auth_service_backend_id").asText());
    }

    @Test
    void builderRejectsMissingAndNullConfigurations() {
        final IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> TeamSyncTestBackendRequest.builder().build());
        // Both required configurations are named in one message in declaration order, and the
        // optional id is absent from it.
        assertEquals("Missing required properties: authServiceBackendConfiguration teamSyncBackendConfiguration",
                missing.getMessage());
        // The setter itself rejects null, before build is ever called.
        assertThrows(NullPointerException.class,
                () -> TeamSyncTestBackendRequest.builder().teamSyncBackendConfiguration(null));
    }

    @Test
    void requestsFromEqualPartsAreEqual() {
        // Each request() call builds fresh objects, so these equal results and matching hash codes
        // come from value equality.
        assertEquals(request().build(), request().build());
        assertEquals(request().build().hashCode(), request().build().hashCode());
    }
}
