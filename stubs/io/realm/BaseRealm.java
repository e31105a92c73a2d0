/*
 * Stands in for io.realm.BaseRealm of the Realm database library: what a typed and a dynamic
 * realm share: the open file, the owning thread, write transactions, closing, reading a row as
 * a proxy object, and the per-thread object context that a proxy's constructor reads.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmStore;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    /** The realm, row and column indexes handed to the proxy being constructed on this thread. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    /** The thread the realm was opened on. */
    public final long c_3;
    final RealmConfiguration configuration;
    final RealmStore store;
    RealmSchema schema;
    int openCount = 1;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.c_3 = Thread.currentThread().getId();
        this.configuration = configuration;
        this.store = store;
    }

    /** Checks that the realm is open and used on its own thread. */
    public void e() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != c_3) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /** The path of the realm's file. */
    public String h() {
        return configuration.getPath();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Whether the realm is closed. */
    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && store.isInTransaction();
    }

    public void beginTransaction() {
        e();
        if (store.isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + h());
        }
        store.beginTransaction();
    }

    public void commitTransaction() {
        e();
        store.commitTransaction();
    }

    public void cancelTransaction() {
        e();
        store.cancelTransaction();
    }

    /** Closes this instance; the file stays open until every instance of it on this thread is closed. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (Thread.currentThread().getId() != c_3) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (--openCount > 0) {
            return;
        }
        if (store.isInTransaction()) {
            store.cancelTransaction();
        }
        closed = true;
        closed();
    }

    abstract void closed();

    /** The object of the row with key rowKey in clazz's table. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = store.getTable(RealmProxyMediator.entry(clazz).schema.getClassName());
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        E object = RealmProxyMediator.newInstance(clazz, this, table.f(rowKey), columnInfo, acceptDefaultValue, excludeFields);
        RealmObjectCopier.fill(this, object);
        return object;
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowKey) {
        return get(clazz, rowKey, false, Collections.<String>emptyList());
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
