/*
 * Declares paired get and set accessors for a video record's six fields: file size, URL, creation
 * time, resolution, duration and a list of RealmArrayDouble coordinates; VideoRealmProxy
 * implements them and casts objects to this type when copying.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;

public interface RealmVideoProxyInterface {
    public Long realmGet$fileSize();
    public void realmSet$fileSize(Long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$resolution();
    public void realmSet$resolution(String value);
    public Double realmGet$duration();
    public void realmSet$duration(Double value);
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates();
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value);
}
