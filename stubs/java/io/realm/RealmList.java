/*
 * Stand-in for the Realm database (io.realm.RealmList): a plain ArrayList holding linked objects.
 * When its owner is copied into the in-memory Realm stand-in, the elements are copied into a new
 * RealmList of stored objects.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
