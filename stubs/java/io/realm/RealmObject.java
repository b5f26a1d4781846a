/*
 * Stand-in for the Realm database (io.realm.RealmObject): the base class of stored model classes.
 * The in-memory Realm stand-in keeps managed copies of subclasses; this class only carries the
 * flag telling whether an instance is one of those stored copies.
 */
package io.realm;

public abstract class RealmObject {

    /** True while this instance is held by the in-memory store. */
    transient boolean realmManaged;
}
