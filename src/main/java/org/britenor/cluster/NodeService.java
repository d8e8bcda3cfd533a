/*
 * Contract for node lookup, server registration, liveness marking, master queries, and saving,
 * destroying and validating Persisted models.
 */
package org.britenor.cluster;

import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.britenor.plugin.database.Persisted;
import org.britenor.plugin.database.ValidationException;
import org.britenor.plugin.database.validators.ValidationResult;
import org.britenor.plugin.database.validators.Validator;
import org.britenor.plugin.system.NodeId;

public interface NodeService {

    /**
     * Both lookups, by raw string or by NodeId, declare the checked NodeNotFoundException, so
     * callers must handle a missing node.
     */
    Node byNodeId(String nodeId) throws NodeNotFoundException;

    Node byNodeId(NodeId nodeId) throws NodeNotFoundException;

    /**
     * Returns a String; CloudForwarderNodeServiceTest expects one implementation to throw
     * UnsupportedOperationException here instead.
     */
    String registerServer(String nodeId, boolean isMaster, URI httpPublishUri, String hostname);

    Map<String, Node> allActive(Node.Type type);

    Map<String, Node> allActive();

    void dropOutdated();

    /**
     * The two overloads differ only in taking the address as a String or as a URI.
     */
    void markAsAlive(Node node, boolean isMaster, String restTransportAddress);

    void markAsAlive(Node node, boolean isMaster, URI restTransportAddress);

    boolean isOnlyMaster(NodeId nodeId);

    boolean isAnyMasterPresent();

    <T extends Persisted> int destroy(T model);

    <T extends Persisted> int destroyAll(Class<T> modelClass);

    <T extends Persisted> String save(T model) throws ValidationException;

    /**
     * May return null, unlike save, which declares ValidationException rather than a nullable
     * result.
     */
    @Nullable
    <T extends Persisted> String saveWithoutValidation(T model);

    <T extends Persisted> Map<String, List<ValidationResult>> validate(T model, Map<String, Object> fields);

    <T extends Persisted> Map<String, List<ValidationResult>> validate(T model);

    /**
     * Validators and results are both keyed by String, so each key's validator output is grouped
     * under that key as a list.
     */
    Map<String, List<ValidationResult>> validate(Map<String, Validator> validators, Map<String, Object> fields);
}
