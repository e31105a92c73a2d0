/*
 * Realm-persisted group of four display strings: an accept text, a decline text, and a result text
 * for each of those two choices. Getters and setters go through the realmGet$ and realmSet$
 * overrides, which a RealmObjectProxy subclass can replace to read and write the database. No
 * setter validates or copies its value, so null is stored exactly as given.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.cc;
import io.realm.internal.RealmObjectProxy;

public class CDWData extends RealmObject implements cc {

    private String acceptText;
    private String declineText;
    private String resultAcceptText;
    private String resultDeclineText;

    /**
     * Injects the Realm object context only when the instance is a RealmObjectProxy; an instance
     * created with new stays unmanaged and uses the fields directly.
     */
    public CDWData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAcceptText() {
        return realmGet$acceptText();
    }

    public void setAcceptText(String acceptText) {
        realmSet$acceptText(acceptText);
    }

    public String getDeclineText() {
        return realmGet$declineText();
    }

    public void setDeclineText(String declineText) {
        realmSet$declineText(declineText);
    }

    public String getResultAcceptText() {
        return realmGet$resultAcceptText();
    }

    public void setResultAcceptText(String resultAcceptText) {
        realmSet$resultAcceptText(resultAcceptText);
    }

    public String getResultDeclineText() {
        return realmGet$resultDeclineText();
    }

    public void setResultDeclineText(String resultDeclineText) {
        realmSet$resultDeclineText(resultDeclineText);
    }

    /**
     * Plain field reads and writes, used as-is by unmanaged instances.
     */
    @Override
    public String realmGet$acceptText() {
        return acceptText;
    }

    @Override
    public String realmGet$declineText() {
        return declineText;
    }

    @Override
    public String realmGet$resultAcceptText() {
        return resultAcceptText;
    }

    @Override
    public String realmGet$resultDeclineText() {
        return resultDeclineText;
    }

    @Override
    public void realmSet$acceptText(String acceptText) {
        this.acceptText = acceptText;
    }

    @Override
    public void realmSet$declineText(String declineText) {
        this.declineText = declineText;
    }

    @Override
    public void realmSet$resultAcceptText(String resultAcceptText) {
        this.resultAcceptText = resultAcceptText;
    }

    @Override
    public void realmSet$resultDeclineText(String resultDeclineText) {
        this.resultDeclineText = resultDeclineText;
    }
}
