/*
 * Realm-persisted pair of a spoken keyword and its threshold, both kept as strings; instances
 * start empty and are filled through the setters.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class VoiceKeyword extends RealmObject {

    private String keyword;
    private String threshold;

    public VoiceKeyword() {
        // Empty constructor required for Realm
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }
}
