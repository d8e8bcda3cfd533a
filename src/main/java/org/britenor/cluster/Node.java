/*
 * Node contract with a single SERVER type and a query for master status.
 */
package org.britenor.cluster;

public interface Node {

    enum Type {
        SERVER
    }

    boolean isMaster();
}
