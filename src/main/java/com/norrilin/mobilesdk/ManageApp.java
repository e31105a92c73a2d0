/*
 * An Android Application subclass that stores itself in a private static field when the process
 * creates it.
 */
package com.norrilin.mobilesdk;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageApp extends Application {

    private static final String TAG = ManageApp.class.getName();


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private static ManageApp instance = null;

    /**
     * The application object once the process has created it; before that (or when the host
     * application is another class) a plain instance serves the helpers below.
     */
    public static synchronized ManageApp getInstance() {
        if (instance == null) {
            instance = new ManageApp();
        }
        return instance;
    }

    /**
     * Reads the image bytes the web service sends under key as a JSON array of numbers, each
     * one byte (-128 to 255). Returns null when the key is missing, null or not such an array.
     */
    public byte[] getByteArray(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        byte[] bytes = new byte[array.length()];
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) array.getInt(i);
            }
        } catch (JSONException e) {
            return null;
        }
        return bytes;
    }

}
