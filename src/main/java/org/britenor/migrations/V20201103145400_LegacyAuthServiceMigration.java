/*
 * Declares the hook a migration module implements to turn a legacy BSON config into records tied
 * to a new auth service backend.
 */
package org.britenor.migrations;

import org.bson.Document;
import org.zennoren.security.authservice.AuthServiceBackendDTO;

public class V20201103145400_LegacyAuthServiceMigration {

    public interface MigrationModule {
        void upgrade(Document legacyConfig, AuthServiceBackendDTO newConfig);
    }
}
