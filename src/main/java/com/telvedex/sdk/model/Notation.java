/*
 * Persists one notation as a Realm object: a title plus a rank that Module.getNotations sorts by.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class Notation extends RealmObject {
    private String title;
    private Integer rank;

    public Notation() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
