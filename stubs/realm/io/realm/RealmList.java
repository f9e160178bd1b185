/*
 * Stand-in for Realm's io.realm.RealmList (Realm's native library does not load on the JVM, so
 * stubs/realm keeps the app's stored objects in memory instead). A plain list; a list held by a
 * stored object is valid as long as that object is.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    /** The stored object this list belongs to, or null for an unmanaged list. */
    transient RealmObject owner;

    public RealmList() {
    }

    public boolean isValid() {
        return owner == null || owner.isValid();
    }
}
