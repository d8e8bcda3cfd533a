/*
 * Wires an in-memory Mongo server, the team sync migration module and the Cloud Forwarder node
 * service into a runnable program. Input lines drive migrations, the resulting collection is
 * dumped, then each argument is looked up as a node id. Everything runs against a throwaway
 * database that is gone once the server shuts down.
 */
package org.zennoren.plugins.security.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.bson.Document;
import org.britenor.cluster.CloudForwarderNodeService;
import org.britenor.plugin.system.NodeId;
import org.zennoren.plugins.security.teams.sync.DBTeamSyncBackendsService;
import org.zennoren.plugins.security.teams.sync.migrations.AuthServiceTeamSyncMigrationModule;
import org.zennoren.security.authservice.AuthServiceBackendDTO;

/**
 * Plays the host: migrates the legacy settings read from standard input, one JSON document a line,
 * prints the stored team sync backends, then whether each argument's node is the master.
 */
public class HostExample {

    public static void main(String[] args) throws Exception {
        // The in-memory backend means nothing persists between runs and no external database is
        // needed.
        final MongoServer server = new MongoServer(new MemoryBackend());
        // try-with-resources closes the client before the finally block shuts the server down.
        try (MongoClient client = MongoClients.create(server.bindAndGetConnectionString())) {
            final MongoDatabase database = client.getDatabase("host");
            // Jdk8Module lets Jackson map Optional properties.
            final ObjectMapper objectMapper = new ObjectMapper().registerModule(new Jdk8Module());
            final AuthServiceTeamSyncMigrationModule module =
                    new AuthServiceTeamSyncMigrationModule(new DBTeamSyncBackendsService(database, objectMapper));
            final CloudForwarderNodeService nodeService = new CloudForwarderNodeService();

            final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            // The counter gives each line its own backend id: the first line gets backend-1, the
            // second backend-2.
            int n = 0;
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                n++;
                // Document.parse throws on a line that is not a JSON document, ending the run
                // before the dump.
                module.upgrade(Document.parse(line), AuthServiceBackendDTO.builder().id("backend-" + n).build());
            }
            // Reads the same collection name DBTeamSyncBackendsService writes to; a legacy line
            // the module skips leaves no document here.
            for (Document document : database.getCollection("team_sync_backends").find()) {
                System.out.println(document.toJson());
            }
            for (String arg : args) {
                // A NodeNotFoundException from byNodeId propagates out of main after the finally
                // block shuts the server down.
                System.out.println(arg + " is_master=" + nodeService.byNodeId(new NodeId(arg)).isMaster());
            }
        } finally {
            // Runs even when parsing or lookup throws, so the server never outlives main.
            server.shutdown();
        }
    }
}
