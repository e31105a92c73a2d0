/*
 * Declares a getter and setter pair for each of the six Photo columns. aq implements them over its
 * row, and aq's static copy helpers call them on both the source and the target objects.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;

public interface ar {
    public String realmGet$notation();
    public void realmSet$notation(String value);
    public Long realmGet$fileSize();
    public void realmSet$fileSize(Long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$resolution();
    public void realmSet$resolution(String value);
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates();
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value);
}
