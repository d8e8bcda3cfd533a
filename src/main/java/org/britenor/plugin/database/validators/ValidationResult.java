/*
 * Marker type for the results NodeService.validate groups into lists by key.
 */
package org.britenor.plugin.database.validators;

public interface ValidationResult {
}
