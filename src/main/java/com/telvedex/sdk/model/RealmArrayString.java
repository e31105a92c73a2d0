/*
 * Wraps one String in a Realm object so strings can be held in a RealmList.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class RealmArrayString extends RealmObject {

    String string;

    public RealmArrayString(){

    }

    RealmArrayString(String string){
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
