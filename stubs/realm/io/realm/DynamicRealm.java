/*
 * Stand-in for Realm's io.realm.DynamicRealm (Realm's native library does not load on the JVM, so
 * stubs/realm keeps the app's stored objects in memory instead).
 */
package io.realm;

/** The untyped view of a realm that a RealmMigration receives. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
