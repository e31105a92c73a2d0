/*
 * Stands in for io.realm.Realm of the Realm database library: opens a database file by its
 * configuration (one instance per thread and file, counted), creates or checks its tables
 * against the model classes, runs the migration when the schema version grew and the compaction
 * callback on the first open, and offers queries, transactions and the copy, insert and detach
 * of model objects.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmStore;
import io.realm.internal.Table;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static final Map<String, Integer> OPEN_COUNTS = new HashMap<>();
    private static File defaultDirectory;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Managed objects whose fields mirror their rows, written back on commit. */
    final List<RealmObjectCopier.Filled> filled = new ArrayList<>();

    private Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
        schema = new RealmSchema(this);
    }

    /** Sets the directory (the context's files directory) that configurations put their files in. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        defaultDirectory = context.getFilesDir();
    }

    static synchronized File getDefaultDirectory() {
        if (defaultDirectory == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return defaultDirectory;
    }

    /** Sets the default configuration. */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** The default configuration. */
    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** The realm of the default configuration. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.getPath());
        if (realm != null) {
            realm.openCount++;
            return realm;
        }
        RealmStore store;
        synchronized (Realm.class) {
            store = prepare(configuration);
            OPEN_COUNTS.merge(configuration.getPath(), 1, Integer::sum);
        }
        realm = new Realm(configuration, store);
        open.put(configuration.getPath(), realm);
        return realm;
    }

    @Override
    void closed() {
        filled.clear();
        OPEN.get().remove(h());
        synchronized (Realm.class) {
            OPEN_COUNTS.merge(h(), -1, Integer::sum);
        }
    }

    /** Whether the file is open on any thread. */
    static synchronized boolean isOpen(String path) {
        return OPEN_COUNTS.getOrDefault(path, 0) > 0;
    }

    /**
     * Compacts the file when its callback asks on the first open, creates the tables of a new
     * file, migrates a file of an older schema version and checks the tables against the models.
     */
    private static RealmStore prepare(RealmConfiguration configuration) {
        String path = configuration.getPath();
        boolean existed = RealmStore.exists(path);
        RealmStore store = RealmStore.open(path);
        long version = store.getVersion();
        long newVersion = configuration.getSchemaVersion();
        if (existed && version >= 0 && !isOpen(path) && configuration.getCompactOnLaunchCallback() != null
                && configuration.getCompactOnLaunchCallback().shouldCompact(store.totalBytes(), store.usedBytes())) {
            store.compact();
        }
        if (version > newVersion) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                    newVersion, version));
        }
        boolean migrate = version >= 0 && version < newVersion;
        boolean missingTables = false;
        for (RealmProxyMediator.Entry entry : RealmProxyMediator.entries()) {
            missingTables |= store.getTable(entry.schema.getClassName()) == null;
        }
        if (!migrate && !missingTables) {
            checkSchema(store, path);
            store.setVersion(newVersion);
            return store;
        }
        store.beginTransaction();
        try {
            if (migrate) {
                if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(path, "Realm on disk need to migrate from v" + version
                            + " to v" + newVersion);
                }
                DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
                configuration.getMigration().migrate(dynamicRealm, version, newVersion);
            }
            for (RealmProxyMediator.Entry entry : RealmProxyMediator.entries()) {
                if (store.getTable(entry.schema.getClassName()) == null) {
                    createTable(store, entry.schema);
                }
            }
            checkSchema(store, path);
            store.commitTransaction();
        } catch (RuntimeException e) {
            store.cancelTransaction();
            throw e;
        }
        store.setVersion(newVersion);
        return store;
    }

    private static void createTable(RealmStore store, OsObjectSchemaInfo schema) {
        Table table = store.createTable(schema.getClassName());
        for (int i = 0; i < schema.size(); i++) {
            table.addColumn(schema.getType(i), schema.getName(i), schema.getTarget(i));
        }
    }

    private static void checkSchema(RealmStore store, String path) {
        List<String> errors = new ArrayList<>();
        for (RealmProxyMediator.Entry entry : RealmProxyMediator.entries()) {
            OsObjectSchemaInfo schema = entry.schema;
            Table table = store.getTable(schema.getClassName());
            for (int i = 0; i < schema.size(); i++) {
                long column = table.getColumnIndex(schema.getName(i));
                String property = "'" + schema.getClassName() + "." + schema.getName(i) + "'";
                if (column < 0) {
                    errors.add("Property " + property + " has been added.");
                } else if (table.getColumnType(column) != schema.getType(i)) {
                    errors.add("Property " + property + " has been changed from '" + table.getColumnType(column)
                            + "' to '" + schema.getType(i) + "'.");
                }
            }
            for (int c = 0; c < table.getColumnCount(); c++) {
                if (schema.getIndex(table.getColumnName(c)) < 0) {
                    errors.add("Property '" + schema.getClassName() + "." + table.getColumnName(c) + "' has been removed.");
                }
            }
        }
        if (!errors.isEmpty()) {
            throw new RealmMigrationNeededException(path, "Migration is required due to the following errors:\n- "
                    + String.join("\n- ", errors));
        }
    }

    /** A query over all objects of clazz. */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        e();
        return new RealmQuery<>(this, clazz, getTable(clazz), null);
    }

    /** Runs transaction in a write transaction, committed when it returns and cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Runs transaction in a write transaction of its own instance (here at once, on this thread). */
    public void executeTransactionAsync(Transaction transaction) {
        try (Realm realm = getInstance(configuration)) {
            realm.executeTransaction(transaction);
        }
    }

    /** Copies an unmanaged object and the objects it links to into the realm; returns the managed copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(RealmModel object) {
        checkWritable(object);
        return (E) RealmObjectCopier.copy(this, object, new IdentityHashMap<RealmModel, RealmObjectProxy>());
    }

    /** Writes an object and the objects it links to into the realm, leaving the object itself unmanaged. */
    public void insert(RealmModel object) {
        checkWritable(object);
        RealmObjectCopier.insert(this, object, new IdentityHashMap<RealmModel, Long>());
    }

    /** Like insert(object); an object of this realm is left as it is. */
    public void insertOrUpdate(RealmModel object) {
        checkWritable(object);
        RealmObjectCopier.insert(this, object, new IdentityHashMap<RealmModel, Long>());
    }

    /** An unmanaged copy of a managed object and everything it links to. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        e();
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return RealmObjectCopier.detach(object, 0, Integer.MAX_VALUE,
                new IdentityHashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    /** Unmanaged copies of managed objects, in their order. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        e();
        if (objects == null) {
            return new ArrayList<>();
        }
        List<E> copies = new ArrayList<>();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new IdentityHashMap<>();
        for (E object : objects) {
            if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(RealmObjectCopier.detach(object, 0, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    /** Writes the changed fields of the objects handed out to their rows, then commits. */
    @Override
    public void commitTransaction() {
        e();
        RealmObjectCopier.writeBack(filled);
        super.commitTransaction();
    }

    private void checkWritable(RealmModel object) {
        e();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** A new object (row) of clazz. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        long rowKey = OsObject.createRow(table);
        return RealmProxyMediator.newInstance(clazz, this, table.f(rowKey), schema.getColumnInfo(clazz), acceptDefaultValue,
                excludeFields);
    }

    /** The table of clazz. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        return store.getTable(RealmProxyMediator.entry(clazz).schema.getClassName());
    }
}
