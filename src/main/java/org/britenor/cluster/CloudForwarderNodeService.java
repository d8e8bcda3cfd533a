/*
 * Stands in for cluster node lookup on the Cloud Forwarder by answering only node lookups, with a
 * fixed node that is marked as master. The NodeId overload of byNodeId converts its argument to a
 * string and delegates to the String overload. Every other method throws
 * UnsupportedOperationException with one shared message, so callers may use this service only to
 * fetch a node.
 */
package org.britenor.cluster;

import com.google.common.collect.Maps;

import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.britenor.plugin.database.Persisted;
import org.britenor.plugin.database.ValidationException;
import org.britenor.plugin.database.validators.ValidationResult;
import org.britenor.plugin.database.validators.Validator;
import org.britenor.plugin.system.NodeId;

public class CloudForwarderNodeService implements NodeService {

    /**
     * One message is shared by all unsupported operations, so every rejected call reports the same
     * text.
     */
    private static final String ERROR_MSG = "This method is not valid for the Cloud Forwarder";

    @Override
    public Node byNodeId(String nodeId) throws NodeNotFoundException {
        // The nodeId argument is never read and NodeNotFoundException is never thrown: any id,
        // known or not, yields a new node built from a map whose only entry is is_master set to
        // true.
        Map<String, Object> fields = Maps.newHashMap();
        fields.put("is_master", true);
        return new NodeImpl(fields);
    }

    @Override
    public Node byNodeId(NodeId nodeId) throws NodeNotFoundException {
        // Both overloads therefore return equivalent nodes, and a null NodeId fails here on
        // toString before the lookup.
        return byNodeId(nodeId.toString());
    }

    @Override
    public String registerServer(String nodeId, boolean isMaster, URI httpPublishUri, String hostname) {
        // Registration, liveness marking, master queries and persistence all throw below, so
        // callers must not route cluster bookkeeping through this service.
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public Map<String, Node> allActive(Node.Type type) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public Map<String, Node> allActive() {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public void dropOutdated() {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public void markAsAlive(Node node, boolean isMaster, String restTransportAddress) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public void markAsAlive(Node node, boolean isMaster, URI restTransportAddress) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public boolean isOnlyMaster(NodeId nodeId) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public boolean isAnyMasterPresent() {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public <T extends Persisted> int destroy(T model) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public <T extends Persisted> int destroyAll(Class<T> modelClass) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public <T extends Persisted> String save(T model) throws ValidationException {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    /**
     * Despite the Nullable marker, this method never returns; it throws like the others.
     */
    @Nullable
    @Override
    public <T extends Persisted> String saveWithoutValidation(T model) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public <T extends Persisted> Map<String, List<ValidationResult>> validate(T model, Map<String, Object> fields) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public <T extends Persisted> Map<String, List<ValidationResult>> validate(T model) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }

    @Override
    public Map<String, List<ValidationResult>> validate(Map<String, Validator> validators, Map<String, Object> fields) {
        throw new UnsupportedOperationException(ERROR_MSG);
    }
}
