/*
 * Wraps a node identifier string, and toString returns it unchanged, null included.
 */
package org.britenor.plugin.system;

public class NodeId {

    private final String nodeId;

    public NodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    @Override
    public String toString() {
        return nodeId;
    }
}
