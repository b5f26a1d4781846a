/*
 * Stand-in for the Realm database (io.realm.RealmQuery): a query over the in-memory Realm
 * stand-in. Conditions compare a field's value, read reflectively (inherited fields included),
 * with the given value.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkOpen();
        // Fails early on a misspelt field, as the real query does.
        Realm.findField(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Runs the query against the current content of the store. */
    List<E> evaluate() {
        List<E> result = new ArrayList<>();
        for (RealmObject o : Realm.storedObjects(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Object actual = Realm.readField(o, fields.get(i));
                Object expected = values.get(i);
                match = expected == null ? actual == null : expected.equals(actual);
            }
            if (match) {
                result.add(clazz.cast(o));
            }
        }
        return result;
    }
}
