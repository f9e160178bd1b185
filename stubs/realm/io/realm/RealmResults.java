/*
 * Stand-in for Realm's io.realm.RealmResults (Realm's native library does not load on the JVM, so
 * stubs/realm keeps the app's stored objects in memory instead). Results are live: every read runs
 * the query again over the store, so rows stored or deleted later are seen.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.rows().get(index);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    /** Deletes every matching object from the store; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        Realm realm = query.realm();
        realm.checkInTransaction();
        List<E> rows = query.rows();
        for (E row : rows) {
            realm.delete(row);
        }
        return !rows.isEmpty();
    }
}
