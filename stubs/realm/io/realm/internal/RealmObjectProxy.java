/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library does not load on
 * the JVM, so stubs/realm keeps the app's stored objects in memory instead). The in-memory store
 * builds no proxy subclasses, so no model object is ever an instance of this interface.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
