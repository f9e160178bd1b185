/*
 * Stand-in for Realm's io.realm.Realm (Realm's native library does not load on the JVM, so
 * stubs/realm keeps the app's stored objects in memory instead). Each configuration name has one
 * store, kept for the life of the process: per model class, the stored objects in insertion order.
 * Writes happen in transactions; a transaction that throws leaves the store as it was.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static RealmConfiguration defaultConfiguration;

    private static final Map<String, Store> stores = new HashMap<>();

    /** Stored fields per model class: every instance field below RealmObject, not static/transient. */
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    /** The objects stored under one configuration name. */
    static final class Store {
        boolean inTransaction;
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /** Sets the default configuration the first time it is called. */
    public static synchronized void init(Context context) {
        // The context is never read here, unlike Realm, which needs it to find the app's files
        // directory for the database file.
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** Opens the default configuration's store, creating it empty on first use. */
    public static synchronized Realm getDefaultInstance() {
        RealmConfiguration config = defaultConfiguration;
        if (config == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Store store = stores.get(config.name);
        if (store == null) {
            store = new Store();
            stores.put(config.name, store);
        }
        return new Realm(store);
    }

    /** Runs transaction as one write; if it throws, the store is put back and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // This instance may be used from any thread, whereas a real Realm instance is confined to
        // the thread that opened it and throws IllegalStateException when used from another.
        synchronized (store) {
            if (store.inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            Runnable rollback = snapshot();
            store.inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                rollback.run();
                throw e;
            } finally {
                store.inTransaction = false;
            }
        }
    }

    /**
     * Stores a copy of object (and of the objects it holds). A stored object of the same class
     * with the same @PrimaryKey value is overwritten in place; without a primary key the copy is
     * added. The caller's object stays unmanaged.
     */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Unmanaged deep copies of stored objects: changing them does not change the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            if (object.realm$store == null || !object.isValid()) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(detach(object));
        }
        return copies;
    }

    void checkInTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    List<RealmObject> table(Class<?> clazz) {
        return store.tables.computeIfAbsent(clazz, k -> new ArrayList<>());
    }

    void delete(RealmObject row) {
        table(row.getClass()).removeIf(r -> r == row);
        row.realm$deleted = true;
    }

    private RealmObject store(RealmObject object) {
        if (object.realm$store == store) {
            return object;
        }
        Class<? extends RealmObject> clazz = object.getClass();
        List<RealmObject> table = table(clazz);
        RealmObject row = null;
        Field key = primaryKey(clazz);
        if (key != null) {
            Object id = read(key, object);
            for (RealmObject r : table) {
                if (Objects.equals(read(key, r), id)) {
                    row = r;
                    break;
                }
            }
        }
        if (row == null) {
            row = newInstance(clazz);
            row.realm$store = store;
            table.add(row);
        }
        for (Field f : fields(clazz)) {
            Object value = read(f, object);
            if (value instanceof RealmObject) {
                value = store((RealmObject) value);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                list.owner = row;
                for (Object e : (RealmList<?>) value) {
                    list.add(e instanceof RealmObject ? store((RealmObject) e) : e);
                }
                value = list;
            }
            write(f, row, value);
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E detach(E row) {
        E copy = (E) newInstance(row.getClass());
        for (Field f : fields(row.getClass())) {
            Object value = read(f, row);
            if (value instanceof RealmObject) {
                value = detach((RealmObject) value);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) value) {
                    list.add(e instanceof RealmObject ? detach((RealmObject) e) : e);
                }
                value = list;
            }
            write(f, copy, value);
        }
        return copy;
    }

    /** Records tables, field values and list contents; the returned task puts them back. */
    private Runnable snapshot() {
        Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        Map<RealmObject, Object[]> values = new IdentityHashMap<>();
        Map<RealmList<Object>, List<Object>> lists = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : store.tables.entrySet()) {
            tables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject row : e.getValue()) {
                List<Field> fs = fields(row.getClass());
                Object[] vs = new Object[fs.size()];
                for (int i = 0; i < vs.length; i++) {
                    vs[i] = read(fs.get(i), row);
                    if (vs[i] instanceof RealmList) {
                        @SuppressWarnings("unchecked")
                        RealmList<Object> list = (RealmList<Object>) vs[i];
                        lists.put(list, new ArrayList<>(list));
                    }
                }
                values.put(row, vs);
            }
        }
        return () -> {
            for (List<RealmObject> table : store.tables.values()) {
                for (RealmObject row : table) {
                    if (!values.containsKey(row)) {
                        row.realm$deleted = true;
                    }
                }
            }
            store.tables.clear();
            store.tables.putAll(tables);
            for (Map.Entry<RealmObject, Object[]> e : values.entrySet()) {
                RealmObject row = e.getKey();
                row.realm$deleted = false;
                List<Field> fs = fields(row.getClass());
                for (int i = 0; i < fs.size(); i++) {
                    write(fs.get(i), row, e.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<Object>, List<Object>> e : lists.entrySet()) {
                e.getKey().clear();
                e.getKey().addAll(e.getValue());
            }
        };
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fs = fieldCache.get(clazz);
        if (fs == null) {
            fs = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) {
                        f.setAccessible(true);
                        fs.add(f);
                    }
                }
            }
            fieldCache.put(clazz, fs);
        }
        return fs;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            Constructor<? extends RealmObject> c = clazz.getDeclaredConstructor();
            // A no-argument constructor of any access is accepted here, whereas Realm's annotation
            // processor rejects a model class whose no-argument constructor is not public.
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A RealmObject needs a no-argument constructor: " + clazz.getName(), e);
        }
    }
}
