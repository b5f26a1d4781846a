/*
 * Stand-in for the Realm database (io.realm.Realm): an in-memory object store shared by the whole
 * process (the real one needs its native library). Objects are copied in with copyToRealm /
 * copyToRealmOrUpdate (the stored copy is the "managed" object that queries return), writes must
 * run inside executeTransaction, and a failing transaction is rolled back to the objects stored
 * before it began.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Object LOCK = new Object();
    /** Stored (managed) objects per model class, in insertion order. */
    private static final Map<Class<?>, List<RealmObject>> STORE = new LinkedHashMap<>();
    private static Context applicationContext;
    /** Thread running the current write transaction, or null. */
    private static Thread transactionThread;

    private boolean closed;

    private Realm() {
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        return new Realm();
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        synchronized (LOCK) {
            return !closed && transactionThread == Thread.currentThread();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        Map<Class<?>, List<RealmObject>> snapshot;
        synchronized (LOCK) {
            if (transactionThread == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            while (transactionThread != null) {
                try {
                    LOCK.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            transactionThread = Thread.currentThread();
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
        boolean committed = false;
        try {
            transaction.execute(this);
            committed = true;
        } finally {
            synchronized (LOCK) {
                if (!committed) {
                    rollback(snapshot);
                }
                transactionThread = null;
                LOCK.notifyAll();
            }
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (LOCK) {
            return insertCopy(object, false);
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (primaryKeyField(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        synchronized (LOCK) {
            return insertCopy(object, true);
        }
    }

    // ---------------------------------------------------------------- internals

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static List<RealmObject> storedObjects(Class<?> clazz) {
        synchronized (LOCK) {
            List<RealmObject> list = STORE.get(clazz);
            return list == null ? new ArrayList<RealmObject>() : new ArrayList<>(list);
        }
    }

    static void removeStored(RealmObject object) {
        synchronized (LOCK) {
            List<RealmObject> list = STORE.get(object.getClass());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == object) {
                        list.remove(i);
                        object.realmManaged = false;
                        return;
                    }
                }
            }
        }
    }

    private static void rollback(Map<Class<?>, List<RealmObject>> snapshot) {
        for (List<RealmObject> list : STORE.values()) {
            for (RealmObject o : list) {
                o.realmManaged = false;
            }
        }
        STORE.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> e : snapshot.entrySet()) {
            for (RealmObject o : e.getValue()) {
                o.realmManaged = true;
            }
            STORE.put(e.getKey(), e.getValue());
        }
    }

    /**
     * Copies an unmanaged object (and the objects it links to) into the store. With update, a
     * stored object with the same primary key gets the new field values; without it, such a
     * duplicate is refused.
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E insertCopy(E source, boolean update) {
        if (source.realmManaged) {
            return source;
        }
        Class<? extends RealmObject> clazz = source.getClass();
        List<RealmObject> list = STORE.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            STORE.put(clazz, list);
        }
        Field pk = primaryKeyField(clazz);
        RealmObject existing = null;
        if (pk != null) {
            Object key = get(pk, source);
            for (RealmObject o : list) {
                Object other = get(pk, o);
                if (key == null ? other == null : key.equals(other)) {
                    existing = o;
                    break;
                }
            }
            if (existing != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        E target = existing != null ? (E) existing : newInstance((Class<E>) clazz);
        copyFields(source, target, update);
        if (existing == null) {
            target.realmManaged = true;
            list.add(target);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static void copyFields(RealmObject source, RealmObject target, boolean update) {
        for (Field f : modelFields(source.getClass())) {
            Object value = get(f, source);
            if (value instanceof RealmObject) {
                value = insertCopy((RealmObject) value, update);
            } else if (value instanceof RealmList) {
                RealmList<Object> copy = new RealmList<>();
                for (Object element : (RealmList<Object>) value) {
                    copy.add(element instanceof RealmObject
                            ? insertCopy((RealmObject) element, update) : element);
                }
                value = copy;
            }
            try {
                f.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Instance fields declared by the model class and its superclasses below RealmObject. */
    private static List<Field> modelFields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field f : modelFields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Field findField(Class<?> clazz, String name) {
        for (Field f : modelFields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object readField(Object object, String name) {
        return get(findField(object.getClass(), name), object);
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("A RealmObject needs a no-argument constructor: " + clazz, e);
        }
    }
}
