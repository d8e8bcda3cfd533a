/*
 * Stores team sync backend DTOs in the team_sync_backends Mongo collection and returns each new
 * document's id as hex text. A document passes through the injected ObjectMapper first, then goes
 * to the collection.
 */
package org.zennoren.plugins.security.teams.sync;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import javax.inject.Inject;

import org.bson.Document;

public class DBTeamSyncBackendsService {

    private final MongoCollection<Document> collection;
    private final ObjectMapper objectMapper;

    @Inject
    public DBTeamSyncBackendsService(MongoDatabase mongoDatabase, ObjectMapper objectMapper) {
        // The tests and HostExample read this collection back by the same name, so renaming it
        // here breaks them.
        this.collection = mongoDatabase.getCollection("team_sync_backends");
        this.objectMapper = objectMapper;
    }

    public String save(TeamSyncBackendDTO teamSyncBackend) {
        // Jackson maps the DTO's JSON property names onto the document's keys, so the stored field
        // names are the snake_case ones on the DTO.
        final Document document = objectMapper.convertValue(teamSyncBackend, Document.class);
        // The driver adds a generated ObjectId _id when the document has none, which the next line
        // reads back.
        collection.insertOne(document);
        return document.getObjectId("_id").toHexString();
    }
}
