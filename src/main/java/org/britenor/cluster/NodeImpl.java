/*
 * Backs a node with a field map and reads master status from it.
 */
package org.britenor.cluster;

import java.util.Map;

public class NodeImpl implements Node {

    private final Map<String, Object> fields;

    public NodeImpl(Map<String, Object> fields) {
        this.fields = fields;
    }

    @Override
    public boolean isMaster() {
        // Only a stored Boolean true counts, so a missing key, a null value or the string "true"
        // all give false.
        return Boolean.TRUE.equals(fields.get("is_master"));
    }
}
