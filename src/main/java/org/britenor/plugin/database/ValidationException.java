/*
 * Checked exception that NodeService.save declares for models failing validation.
 */
package org.britenor.plugin.database;

public class ValidationException extends Exception {
}
