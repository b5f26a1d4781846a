/*
 * Stand-in for the Realm database (io.realm.RealmResults): a live, read-only list of the stored
 * objects matching a query in the in-memory Realm stand-in. Every read re-runs the query, so the
 * list follows later writes, as the real results do.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int location) {
        realm.checkOpen();
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        realm.checkOpen();
        return query.evaluate().size();
    }

    /**
     * Removes every matching object from the store; must run inside a transaction.
     * Returns whether anything was deleted.
     */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        realm.checkInTransaction();
        List<E> current = query.evaluate();
        for (E e : current) {
            Realm.removeStored(e);
        }
        return !current.isEmpty();
    }
}
