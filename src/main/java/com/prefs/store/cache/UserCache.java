/*
 * A private SharedPreferences file holds string and boolean values. edit returns a chaining
 * Editor, and nothing it changes is stored until apply.
 */
package com.prefs.store.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The sign-in screen's remembered credentials, kept in the SDK's own preferences file. */
public class UserCache {

    private final SharedPreferences preferences;

    public UserCache(Context context) {
        preferences = context.getSharedPreferences("com.telvedex.sdk.user_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * The primitive value is boxed, so this never returns null.
     */
    public Boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Each call wraps a new editor. Changes made on one Editor are not seen by another until
     * apply.
     */
    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Editor clear() {
            editor.clear();
            return this;
        }

        /**
         * apply writes in the background; no synchronous commit is offered.
         */
        public void apply() {
            editor.apply();
        }
    }
}
