/*
 * Stands in for the native core of the Realm database library (the database file): the tables
 * of one file, kept in memory under the file's path so that they outlive closing and reopening
 * it within the process, with its schema version, the write lock and the rollback copy of an
 * open write transaction, and the file's size counts for compaction.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class RealmStore {
    private static final Map<String, RealmStore> FILES = new HashMap<>();

    private final String path;
    final LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<String, Table> tablesBefore;
    private Map<Table, Object> rollback;
    private boolean inTransaction;
    private long version = -1;
    private long allocatedBytes;

    private RealmStore(String path) {
        this.path = path;
    }

    /** Opens the file at path, creating an empty one the first time. */
    public static synchronized RealmStore open(String path) {
        RealmStore store = FILES.get(path);
        if (store == null) {
            store = new RealmStore(path);
            FILES.put(path, store);
        }
        return store;
    }

    public static synchronized boolean exists(String path) {
        return FILES.containsKey(path);
    }

    /** Deletes the file at path; false when there was none. */
    public static synchronized boolean delete(String path) {
        return FILES.remove(path) != null;
    }

    /** The schema version written in the file, -1 for a file that has none yet. */
    public synchronized long getVersion() {
        return version;
    }

    public synchronized void setVersion(long version) {
        this.version = version;
    }

    public synchronized Table getTable(String className) {
        return tables.get(className);
    }

    public synchronized Table createTable(String className) {
        Table table = tables.get(className);
        if (table == null) {
            table = new Table(this, className);
            tables.put(className, table);
        }
        return table;
    }

    public synchronized ArrayList<Table> getTables() {
        return new ArrayList<>(tables.values());
    }

    public boolean isInTransaction() {
        return inTransaction && writeLock.isHeldByCurrentThread();
    }

    /** Takes the write lock (waiting for other threads' transactions) and keeps a rollback copy. */
    public void beginTransaction() {
        writeLock.lock();
        synchronized (this) {
            tablesBefore = new LinkedHashMap<>(tables);
            rollback = new HashMap<>();
            for (Table table : tables.values()) {
                rollback.put(table, table.snapshot());
            }
            inTransaction = true;
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (this) {
            rollback = null;
            tablesBefore = null;
            inTransaction = false;
            allocatedBytes = Math.max(allocatedBytes, usedBytes());
        }
        writeLock.unlock();
    }

    /** Drops every change made since beginTransaction. */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            for (Table table : tables.values()) {
                if (!rollback.containsKey(table)) {
                    table.detach();
                }
            }
            tables.clear();
            tables.putAll(tablesBefore);
            for (Map.Entry<Table, Object> entry : rollback.entrySet()) {
                entry.getKey().restore(entry.getValue());
            }
            rollback = null;
            tablesBefore = null;
            inTransaction = false;
        }
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Bytes the file takes on disk: it grows with the data and shrinks only on compaction. */
    public synchronized long totalBytes() {
        return Math.max(allocatedBytes, usedBytes());
    }

    /** Bytes the data now stored needs. */
    public synchronized long usedBytes() {
        long bytes = 0;
        for (Table table : tables.values()) {
            bytes += table.usedBytes();
        }
        return bytes;
    }

    /** Writes the file anew with no free space. */
    public synchronized void compact() {
        allocatedBytes = usedBytes();
    }
}
