// Stand-in for the native engine's document data store (com.pspdfkit.framework.jni.NativeDocumentDataStore): per-document
// key/value records with access and update times, kept as one JSON file at the store's path.
package com.pspdfkit.framework.jni;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NativeDocumentDataStore {
    private final File file;
    /** uid -> {"values": {...}, "accessed": millis, "updated": millis} */
    private final JSONObject entries;
    private final Map<NativeDocumentData, String> uids = new HashMap<>();

    private NativeDocumentDataStore(File file, JSONObject entries) {
        this.file = file;
        this.entries = entries;
    }

    public static NativeDocumentDataStore create(String path) {
        File file = new File(path);
        JSONObject entries = new JSONObject();
        if (file.isFile()) {
            try {
                entries = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                entries = new JSONObject();
            }
        }
        return new NativeDocumentDataStore(file, entries);
    }

    public synchronized NativeDocumentData get(String documentUid) {
        JSONObject entry = entries.optJSONObject(documentUid);
        try {
            if (entry == null) {
                entry = new JSONObject().put("values", new JSONObject()).put("updated", 0L);
                entries.put(documentUid, entry);
            }
            entry.put("accessed", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        NativeDocumentData data = new NativeDocumentData(this, entry.optJSONObject("values"));
        uids.put(data, documentUid);
        write();
        return data;
    }

    synchronized void changed(NativeDocumentData data) {
        JSONObject entry = entries.optJSONObject(uids.get(data));
        if (entry == null) return;
        try {
            entry.put("updated", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        write();
    }

    /** Time of the last change to any record, in milliseconds, or 0. */
    public synchronized long lastUpdated() {
        long last = 0;
        for (Iterator<String> it = entries.keys(); it.hasNext(); ) {
            last = Math.max(last, entries.optJSONObject(it.next()).optLong("updated"));
        }
        return last;
    }

    public synchronized ArrayList<NativeDocumentDataUid> getUids() {
        ArrayList<NativeDocumentDataUid> result = new ArrayList<>();
        for (Iterator<String> it = entries.keys(); it.hasNext(); ) {
            String uid = it.next();
            JSONObject entry = entries.optJSONObject(uid);
            result.add(new NativeDocumentDataUid(uid, entry.optLong("accessed"), entry.optLong("updated")));
        }
        return result;
    }

    /** Drops records not accessed for more than the given days, then the least recently accessed beyond the count. */
    public synchronized void prune(int maximumNumberOfEntries, int maximumKeptForDays) {
        long oldest = System.currentTimeMillis() - maximumKeptForDays * 86_400_000L;
        List<NativeDocumentDataUid> all = getUids();
        Collections.sort(all, new Comparator<NativeDocumentDataUid>() {
            @Override
            public int compare(NativeDocumentDataUid a, NativeDocumentDataUid b) {
                return Long.compare(b.getLastAccessed(), a.getLastAccessed());
            }
        });
        for (int i = 0; i < all.size(); i++) {
            if (i >= maximumNumberOfEntries || all.get(i).getLastAccessed() < oldest) {
                entries.remove(all.get(i).getDocumentUid());
            }
        }
        write();
    }

    /** Removes the key from every record. */
    public synchronized void clearValues(String key) {
        for (Iterator<String> it = entries.keys(); it.hasNext(); ) {
            entries.optJSONObject(it.next()).optJSONObject("values").remove(key);
        }
        write();
    }

    public synchronized void clear() {
        for (String uid : new ArrayList<>(uidsOf())) entries.remove(uid);
        write();
    }

    private List<String> uidsOf() {
        List<String> list = new ArrayList<>();
        for (Iterator<String> it = entries.keys(); it.hasNext(); ) list.add(it.next());
        return list;
    }

    public synchronized void copyToFile(String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(entries.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't copy the data store to " + path, e);
        }
    }

    public synchronized void copyToSink(NativeDataSink sink) {
        sink.writeData(entries.toString().getBytes(StandardCharsets.UTF_8));
        sink.finish();
    }

    private void write() {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(entries.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't write the data store " + file, e);
        }
    }
}
