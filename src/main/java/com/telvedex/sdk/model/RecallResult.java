/*
 * Groups the recalls found for one VIN. The list stays null until addRecall creates it on first
 * use, so getRecalls can return null.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecallResult extends RealmObject {

    private String vin;
    private RealmList<Recall> recalls;

    public RecallResult() {
        this.recalls = null;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public RealmList<Recall> getRecalls() {
        return recalls;
    }

    public void addRecall(Recall recall){
        if (recalls == null){
            recalls = new RealmList<>();
        }
        recalls.add(recall);
    }
}
