/*
 * Manages one process-wide persistent store of per-document data, backed by a native store opened
 * at a file path. getInstance caches a single instance and rebuilds it whenever the configured
 * static path no longer matches the path the cached instance was opened with. When no path is
 * configured, the first initialisation falls back to a file in the application's files directory
 * and writes that path back into the static field, so later calls reuse the same instance. Each
 * instance hands out DocumentData wrappers keyed by document uid and offers store-wide listing,
 * pruning, clearing and copying.
 */
package com.pspdfkit.document.datastore;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.WritableDataProvider;
import com.pspdfkit.framework.GlobalState;
import com.pspdfkit.framework.WritableDataProviderSink;
import com.pspdfkit.framework.jni.NativeDataSinkOption;
import com.pspdfkit.framework.jni.NativeDocumentData;
import com.pspdfkit.framework.jni.NativeDocumentDataStore;
import com.pspdfkit.framework.jni.NativeDocumentDataUid;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Document data store for persisting per-document data.
 */
public class DocumentDataStore {

    private static final String LOG_TAG = "PSPDFKit.DataStore";
    private static final String DEFAULT_DATASTORE_FILENAME = "pspdfkit_data.db";

    /**
     * The cached singleton. getInstance replaces it whenever datastorePath changes.
     */
    private static DocumentDataStore instance = null;

    /**
     * The configured path, shared by all callers. It is set by setDatastorePath, or filled with
     * the default by initializeDatastore when it is null at first use.
     */
    private static String datastorePath = null;
    /**
     * The path this instance was opened with. getInstance compares it with datastorePath to detect
     * that the configuration has changed.
     */
    private final String currentDatastorePath;

    private final NativeDocumentDataStore nativeDataStore;

    /**
     * Opens the native store at the given path straight away, so each construction creates its own
     * native store handle.
     */
    DocumentDataStore(String datastorePath) {
        this.currentDatastorePath = datastorePath;
        this.nativeDataStore = NativeDocumentDataStore.create(currentDatastorePath);
    }

    /**
     * Get a document data store. You need to initialize {@link PSPDFKit} before accessing {@link
     * DocumentDataStore}.
     */
    public static synchronized DocumentDataStore getInstance() {
        // Reopens when nothing is cached or the path has changed. For example, with an instance
        // open at "/b", calling setDatastorePath("/a") makes the next call build a new store at
        // "/a". Setting the path back to null also triggers a rebuild at the default location.
        if (instance == null || !instance.getCurrentDatastorePath().equals(datastorePath)) {
            instance = initializeDatastore();
        }

        return instance;
    }

    /**
     * Sets which file will be used as datastore, should be called before first time datastore is
     * used. If it won't be called datastore will be stored as pspdfkit_data.db inside the
     * application's files directory.
     */
    public static void setDatastorePath(String path) {
        datastorePath = path;
    }

    private static DocumentDataStore initializeDatastore() {
        // The default location is resolved only when no path has been set. Storing it in the
        // static field makes the next getInstance comparison match, so the instance is reused.
        if (datastorePath == null) {
            final Context context = GlobalState.getApplicationContext();
            // The default path needs the application context from GlobalState. Without it this
            // throws IllegalStateException instead of guessing a location.
            if (context == null) {
                throw new IllegalStateException(
                        "You must initialize PSPDFKit before accessing datastore.");
            }

            final File appFilesDirectory = context.getFilesDir();
            datastorePath =
                    new File(appFilesDirectory, DEFAULT_DATASTORE_FILENAME).getAbsolutePath();

            new StringBuilder("Datastore located at ").append(datastorePath);
        }

        return new DocumentDataStore(datastorePath);
    }

    /**
     * Open a specific document in the data store. If the document has already been saved to the
     * datastore before, the previous data will be loaded.
     */
    public DocumentData getDataForDocument(PdfDocument document) {
        // Uses the document's uid as the key, so this overload and the String overload reach the
        // same record for the same document.
        return getDataForDocument(document.getUid());
    }

    /**
     * Open a specific document in the data store. If the document has already been saved to the
     * datastore before, the previous data will be loaded.
     */
    public DocumentData getDataForDocument(String documentUid) {
        // A new DocumentData wrapper is created on every call, even for a uid that was requested
        // before.
        NativeDocumentData data = nativeDataStore.get(documentUid);
        return new DocumentData(nativeDataStore, data);
    }

    /**
     * Returns the timestamp of the last update of the data store.
     */
    public long getLastUpdatedTimestamp() {
        return nativeDataStore.lastUpdated();
    }

    /**
     * Get list of all stored documents as {@link DocumentUid} objects.
     */
    public List<DocumentUid> getDocumentUids() {
        // Converts each native uid record into a DocumentUid with the same uid, last-accessed and
        // last-updated values, in the order the native store returns them.
        final List<NativeDocumentDataUid> nativeDocumentUids = nativeDataStore.getUids();
        final List<DocumentUid> result = new ArrayList<>(nativeDocumentUids.size());

        for (NativeDocumentDataUid uid : nativeDocumentUids) {
            result.add(new DocumentUid(uid.getDocumentUid(), uid.getLastAccessed(), uid.getLastUpdated()));
        }

        return result;
    }

    /**
     * Remove old entries from the data store.
     *
     * @param maximumNumberOfEntries Maximum number of entries to keep in the database.
     * @param maximumKeptForDays For how many days {@link DocumentData} should be kept.
     */
    public void prune(int maximumNumberOfEntries, int maximumKeptForDays) {
        // Both limits are passed unchanged to the native store, which decides which entries to
        // drop.
        nativeDataStore.prune(maximumNumberOfEntries, maximumKeptForDays);
    }

    /**
     * Clear all instances of one specific stored value in the datastore for all documents.
     */
    public void clearValues(String key) {
        nativeDataStore.clearValues(key);
    }

    /** Clear the entire datastore. */
    public void clear() {
        nativeDataStore.clear();
    }

    /** Copy the data store to the specified file. The specified file will be overwritten. */
    public void copyToFile(String fileToDestination) {
        final File destinationFile = new File(fileToDestination);
        // Any existing destination file is deleted before the native copy writes to that path; the
        // result of delete is not checked.
        if (destinationFile.exists()) {
            destinationFile.delete();
        }
        nativeDataStore.copyToFile(fileToDestination);
    }

    /**
     * Copies the data store contents to the specified data provider. Overwrites any previous
     * contents in the provider.
     *
     * <p>Notice that the provider must be writable.
     */
    public void copyToDataProvider(WritableDataProvider dataProvider) {
        // Wraps the provider as a native sink created with the new-file option, so the native copy
        // writes fresh contents rather than appending.
        final WritableDataProviderSink dataSink = new WritableDataProviderSink(dataProvider);
        nativeDataStore.copyToSink(dataSink.createDataSink(NativeDataSinkOption.DATA_SINK_OPTION_NEW_FILE));
    }

    /** Return path on filesystem where is current datastore located. */
    public String getCurrentDatastorePath() {
        return currentDatastorePath;
    }

    /** Represents minimal info for one document in data store. */
    public static final class DocumentUid {
        public final String documentUid;
        public final long lastAccessed;
        public final long lastUpdated;

        public DocumentUid(String uid, long lastAccessed, long lastUpdated) {
            this.documentUid = uid;
            this.lastAccessed = lastAccessed;
            this.lastUpdated = lastUpdated;
        }
    }
}
