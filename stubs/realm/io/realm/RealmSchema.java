/*
 * Stand-in for Realm's io.realm.RealmSchema (Realm's native library does not load on the JVM, so
 * stubs/realm keeps the app's stored objects in memory instead). The in-memory store takes its
 * schema from the model classes themselves, so a migration has nothing to change here.
 */
package io.realm;

public class RealmSchema {
    RealmSchema() {
    }
}
