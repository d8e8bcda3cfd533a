/*
 * Checked exception that NodeService lookups declare for a node id with no match.
 */
package org.britenor.cluster;

public class NodeNotFoundException extends Exception {
}
