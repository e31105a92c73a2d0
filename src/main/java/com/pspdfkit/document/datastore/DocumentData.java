/*
 * Wraps one document's record in the native data store behind typed getters and setters, each of
 * which hands off to the native record held in nativeData. The int and float getters turn a
 * missing value into a default instead of passing null on. The list setters first convert the Java
 * list with AnnotationLists.toNativeList. Instances are only created by
 * DocumentDataStore.getDataForDocument, which looks up the record by document uid.
 */
package com.pspdfkit.document.datastore;

import com.pspdfkit.framework.AnnotationLists;
import com.pspdfkit.framework.jni.NativeDocumentData;
import com.pspdfkit.framework.jni.NativeDocumentDataStore;

import java.util.List;

/**
 * Document data for a single document.
 */
public class DocumentData {

    private final NativeDocumentDataStore nativeDataStore;
    private final NativeDocumentData nativeData;

    /**
     * Package-private, so callers get an instance only through
     * DocumentDataStore.getDataForDocument. That method passes in its own store and the record it
     * fetched for the requested uid.
     */
    DocumentData(NativeDocumentDataStore nativeDataStore, NativeDocumentData nativeData) {
        this.nativeDataStore = nativeDataStore;
        this.nativeData = nativeData;
    }

    /**
     * Get list of all keys in the document data.
     */
    public List<String> getKeys() {
        return nativeData.getKeys();
    }

    /**
     * Get an int value for given key, if the value doesn't exist it will return 0.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Get an int value for given key, if the value doesn't exist default value will be returned.
     */
    public int getInt(String key, int defaultValue) {
        // The native getter returns a boxed Integer where null means the key holds no int. The
        // null check comes before unboxing, so a missing key yields the default instead of a
        // NullPointerException. For example, getInt("zoom", 5) with no "zoom" entry returns 5.
        Integer value = nativeData.getInt(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Get a float value for given key, if the value doesn't exist it will return 0.0f.
     */
    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    /**
     * Get a float value for given key, if the value doesn't exist default value will be returned.
     */
    public float getFloat(String key, float defaultValue) {
        // Same rule as getInt: a null from the native record means no float is stored, and the
        // caller's default is returned. getFloat(key) passes 0.0f as that default.
        Float value = nativeData.getFloat(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Get a string value for given key.
     */
    public String getString(String key) {
        // Unlike the int and float getters, this has no default overload and returns whatever the
        // native record gives back for the key.
        return nativeData.getString(key);
    }

    /**
     * Get a list of integer values for given key.
     */
    public List<Integer> getIntList(String key) {
        return nativeData.getIntList(key);
    }

    /**
     * Get a list of float values for given key.
     */
    public List<Float> getFloatList(String key) {
        return nativeData.getFloatList(key);
    }

    /**
     * Get a list of string values for given key.
     */
    public List<String> getStringList(String key) {
        return nativeData.getStringList(key);
    }

    /**
     * Set a string value to given key.
     */
    public void putString(String key, String value) {
        nativeData.putString(key, value);
    }

    /**
     * Set an int value to given key.
     */
    public void putInt(String key, int value) {
        nativeData.putInt(key, value);
    }

    /**
     * Set a float value to given key.
     */
    public void putFloat(String key, float value) {
        nativeData.putFloat(key, value);
    }

    /**
     * Set a list of string values to given key.
     */
    public void putStringList(String key, List<String> values) {
        // The Java list is converted to the native list form before storing. putIntList and
        // putFloatList follow the same path for their element types.
        nativeData.putStringList(key, AnnotationLists.toNativeList(values));
    }

    /**
     * Set a list of int values to given key.
     */
    public void putIntList(String key, List<Integer> values) {
        nativeData.putIntList(key, AnnotationLists.toNativeList(values));
    }

    /**
     * Set a list of float values to given key.
     */
    public void putFloatList(String key, List<Float> values) {
        nativeData.putFloatList(key, AnnotationLists.toNativeList(values));
    }

    /**
     * Clear any value for given key.
     */
    public void clearValue(String key) {
        // Removes only this key from this document's record. clear() below wipes every key in the
        // record, and DocumentDataStore.clearValues removes one key across all documents.
        nativeData.clearKey(key);
    }

    /**
     * Clear the whole document data contents.
     */
    public void clear() {
        nativeData.clear();
    }
}
