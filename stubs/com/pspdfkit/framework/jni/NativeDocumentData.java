// Stand-in for the native engine's per-document key/value record (com.pspdfkit.framework.jni.NativeDocumentData);
// every change is written through to its store's file.
package com.pspdfkit.framework.jni;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeDocumentData {
    private final NativeDocumentDataStore store;
    private final JSONObject values;

    NativeDocumentData(NativeDocumentDataStore store, JSONObject values) {
        this.store = store;
        this.values = values;
    }

    public List<String> getKeys() {
        synchronized (store) {
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = values.keys(); it.hasNext(); ) keys.add(it.next());
            return keys;
        }
    }

    public Integer getInt(String key) {
        synchronized (store) {
            Object value = values.opt(key);
            return value instanceof Integer ? (Integer) value : null;
        }
    }

    public Float getFloat(String key) {
        synchronized (store) {
            Object value = values.opt(key);
            return value instanceof Number && !(value instanceof Integer) ? ((Number) value).floatValue() : null;
        }
    }

    public String getString(String key) {
        synchronized (store) {
            Object value = values.opt(key);
            return value instanceof String ? (String) value : null;
        }
    }

    public ArrayList<Integer> getIntList(String key) {
        synchronized (store) {
            JSONArray array = values.optJSONArray(key);
            if (array == null) return null;
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.optInt(i));
            return list;
        }
    }

    public ArrayList<Float> getFloatList(String key) {
        synchronized (store) {
            JSONArray array = values.optJSONArray(key);
            if (array == null) return null;
            ArrayList<Float> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add((float) array.optDouble(i));
            return list;
        }
    }

    public ArrayList<String> getStringList(String key) {
        synchronized (store) {
            JSONArray array = values.optJSONArray(key);
            if (array == null) return null;
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
            return list;
        }
    }

    public void putString(String key, String value) { put(key, value); }
    public void putInt(String key, int value) { put(key, value); }
    public void putFloat(String key, float value) { put(key, (double) value); }
    public void putStringList(String key, ArrayList<String> value) { put(key, new JSONArray(value)); }
    public void putIntList(String key, ArrayList<Integer> value) { put(key, new JSONArray(value)); }

    public void putFloatList(String key, ArrayList<Float> value) {
        JSONArray array = new JSONArray();
        for (Float f : value) {
            try {
                array.put((double) f);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Not a finite number: " + f, e);
            }
        }
        put(key, array);
    }

    public void clearKey(String key) {
        synchronized (store) {
            values.remove(key);
            store.changed(this);
        }
    }

    public void clear() {
        synchronized (store) {
            for (String key : getKeys()) values.remove(key);
            store.changed(this);
        }
    }

    private void put(String key, Object value) {
        synchronized (store) {
            try {
                values.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Can't store " + key, e);
            }
            store.changed(this);
        }
    }
}
