/*
 * Wraps one Double in a Realm object so coordinates can sit in a RealmList.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class RealmArrayDouble extends RealmObject {

    Double value;

    public RealmArrayDouble(){

    }

    RealmArrayDouble(Double value){
        this.value = value;
    }

    public Double getValue() {
        return value;
    }
}
