/*
 * Realm-stored pair of a name and a display label, with plain accessors.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class GroupItemKeyNotation extends RealmObject {
    private String name;
    private String label;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public GroupItemKeyNotation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
