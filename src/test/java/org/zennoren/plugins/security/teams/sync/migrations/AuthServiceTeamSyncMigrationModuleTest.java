/*
 * Drives the team sync migration module against a fresh in-memory Mongo server for each test and
 * checks what lands in team_sync_backends. Each test feeds a legacy config through a helper that
 * returns every stored backend. The cases cover the AD mapping, the LDAP mapping, and blank search
 * settings producing no backend.
 */
package org.zennoren.plugins.security.teams.sync.migrations;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.util.ArrayList;
import java.util.List;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.bson.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.zennoren.plugins.security.teams.sync.DBTeamSyncBackendsService;
import org.zennoren.security.authservice.AuthServiceBackendDTO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AuthServiceTeamSyncMigrationModuleTest {

    private MongoServer server;
    private MongoClient client;
    private MongoCollection<Document> collection;
    private AuthServiceTeamSyncMigrationModule module;

    /**
     * A new server per test makes each test start with an empty collection, so the size and
     * emptiness checks hold.
     */
    @BeforeEach
    void setUp() {
        server = new MongoServer(new MemoryBackend());
        client = MongoClients.create(server.bindAndGetConnectionString());
        final MongoDatabase database = client.getDatabase("test");
        collection = database.getCollection("team_sync_backends");
        module = new AuthServiceTeamSyncMigrationModule(new DBTeamSyncBackendsService(database, new ObjectMapper()));
    }

    @AfterEach
    void tearDown() {
        client.close();
        server.shutdown();
    }

    /**
     * Builds a legacy config from the AD flag, search base and pattern, with a fixed group id
     * attribute cn and backend id backend-1, then returns all stored documents. Calling it twice
     * in one test returns the combined result of both calls.
     */
    private List<Document> upgrade(boolean activeDirectory, String base, String pattern) {
        module.upgrade(new Document("active_directory", activeDirectory)
                        .append("group_search_base", base)
                        .append("group_search_pattern", pattern)
                        .append("group_id_attribute", "cn"),
                AuthServiceBackendDTO.builder().id("backend-1").build());
        return collection.find().into(new ArrayList<>());
    }

    @Test
    void activeDirectoryConfigStoresOneBackend() {
        final List<Document> stored = upgrade(true, "ou=groups", "(objectClass=group)");

        assertEquals(1, stored.size());
        final Document backend = stored.get(0);
        assertEquals("backend-1", backend.getString("auth_service_backend_id"));
        // Migrated backends select ALL, with empty default role and selection sets.
        assertEquals("ALL", backend.getString("selection_type"));
        assertTrue(backend.getList("default_roles", String.class).isEmpty());
        assertTrue(backend.getList("selection", String.class).isEmpty());
        final Document config = backend.get("config", Document.class);
        assertEquals("ou=groups", config.getString("group_search_base"));
        assertEquals("(objectClass=group)", config.getString("group_search_pattern"));
        // The legacy group_id_attribute value cn becomes the AD team name attribute.
        assertEquals("cn", config.getString("team_name_attribute"));
        // AD configs carry no unique id attribute key at all, unlike LDAP ones.
        assertFalse(config.containsKey("team_unique_id_attribute"));
    }

    @Test
    void ldapConfigStoresEntryUuidAsUniqueIdAttribute() {
        final List<Document> stored = upgrade(false, "ou=groups", "(objectClass=groupOfNames)");

        assertEquals(1, stored.size());
        // Non-AD legacy configs get the fixed unique id attribute entryUUID.
        assertEquals("entryUUID", stored.get(0).get("config", Document.class).getString("team_unique_id_attribute"));
    }

    @Test
    void blankGroupSearchBaseOrPatternStoresNothing() {
        // A whitespace-only base counts as blank, so nothing is stored.
        assertTrue(upgrade(true, " ", "(objectClass=group)").isEmpty());
        // The collection is still empty after the first call, so this result reflects only the
        // second one: an empty pattern also stores nothing.
        assertTrue(upgrade(false, "ou=groups", "").isEmpty());
    }
}
