/*
 * Checks that the Cloud Forwarder node service reports a looked-up node as master and refuses
 * server registration.
 */
package org.britenor.cluster;

import java.net.URI;

import org.britenor.plugin.system.NodeId;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CloudForwarderNodeServiceTest {

    private final NodeService nodeService = new CloudForwarderNodeService();

    @Test
    void byNodeIdGivesMasterAndOtherMethodsAreUnsupported() throws Exception {
        // The lookup must return without NodeNotFoundException and with is_master true, or the
        // test fails.
        assertTrue(nodeService.byNodeId(new NodeId("node-1")).isMaster());

        final UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class,
                () -> nodeService.registerServer("node-1", true, URI.create("http://127.0.0.1:9000/"), "host"));
        // Pins the exact message text, so any rewording in the service breaks this test.
        assertEquals("This method is not valid for the Cloud Forwarder", e.getMessage());
    }
}
