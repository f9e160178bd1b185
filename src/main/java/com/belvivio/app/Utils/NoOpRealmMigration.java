package com.belvivio.app.Utils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Accepts any schema version change without altering the schema, so stored data stays as it was.
 */
public class NoOpRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // No schema changes; the schema is only accessed.
        realm.getSchema();

    }
}
