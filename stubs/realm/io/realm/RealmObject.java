/*
 * Stand-in for Realm's io.realm.RealmObject (Realm's native library does not load on the JVM, so
 * stubs/realm keeps the app's stored objects in memory instead). A stored ("managed") object is
 * the copy that Realm.insertOrUpdate put into the store; the caller's own instance stays unmanaged.
 */
package io.realm;

public abstract class RealmObject {
    /** The store this object is a row of, or null while unmanaged. Transient: Gson skips it. */
    transient Realm.Store realm$store;

    /** Set when the row was deleted: the object is no longer valid. */
    transient boolean realm$deleted;

    /** An unmanaged object is always valid; a managed one until its row is deleted. */
    public final boolean isValid() {
        return !realm$deleted;
    }
}
