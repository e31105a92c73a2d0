/*
 * Persists one selectable option as a Realm object. Only label and value have accessors; the other
 * fields are package-private and can be read directly by classes in this package.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class Option extends RealmObject {
    Integer serverId;
    String id;
    String label;
    String value;
    String prompt;
    String action;
    String valueName;

    public Option() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
