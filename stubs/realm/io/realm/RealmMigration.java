/*
 * Stand-in for Realm's io.realm.RealmMigration (Realm's native library does not load on the JVM,
 * so stubs/realm keeps the app's stored objects in memory instead).
 */
package io.realm;

/** Called when a stored schema version is older than the configuration's schemaVersion. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
