/*
 * Declares the getter and setter pairs for the five Signature fields that bc implements over a
 * table row; bc's copy and insert helpers cast objects to this type to read and write every field
 * the same way.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;

public interface bd {

    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$signatoryName();
    public void realmSet$signatoryName(String value);
    public String realmGet$signatureOnlyUriPath();
    public void realmSet$signatureOnlyUriPath(String value);
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates();
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value);
}
