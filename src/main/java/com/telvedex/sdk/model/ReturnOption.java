/*
 * Pairs a display label with a Boolean value as a Realm object; the value may be null, since
 * nothing sets it at construction.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class ReturnOption extends RealmObject {

    private String label;
    private Boolean value;

    public ReturnOption(){

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
