/*
 * Marker interface for models NodeService can save, validate and destroy.
 */
package org.britenor.plugin.database;

public interface Persisted {
}
