/*
 * Holds one captured PNG signature as a Realm object: creation time, URL, signatory name, a
 * separate signature-only URI path and a two-element coordinate list. setCoordinates writes the
 * list longitude-first, and getCoordinatesAsArrayList reads it back in that order.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

public class Signature extends RealmObject implements MediaInterface {

    private String createdAt;
    private String url;
    private RealmList<RealmArrayDouble> geoCoordinates;
    private String signatoryName;
    private String signatureOnlyUriPath;

    /**
     * Creation time is stamped at construction with the SDK's shared date format; setCreatedAt can
     * override it.
     */
    public Signature(){
        createdAt = Record360SDK.DATE_FORMAT.format(new Date());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getSignatoryName() {
        return signatoryName;
    }

    public void setSignatoryName(String signatoryName) {
        this.signatoryName = signatoryName;
    }

    public String getSignatureOnlyUriPath() {
        return signatureOnlyUriPath;
    }

    public void setSignatureOnlyUriPath(String signatureOnlyUriPath) {
        this.signatureOnlyUriPath = signatureOnlyUriPath;
    }

    @Override
    public String getContentType() {
        return "image/png";
    }

    /**
     * Takes latitude first but stores longitude at index 0 and latitude at index 1, so (40.7,
     * -74.0) becomes [-74.0, 40.7]. An existing list is emptied first, so repeated calls leave
     * exactly two entries.
     */
    public void setCoordinates(Double latitude, Double longitude) {
        if (this.geoCoordinates != null){
            // empty the existing coordinates
            this.geoCoordinates.deleteAllFromRealm();
        }else{
            this.geoCoordinates = new RealmList<>();
        }
        RealmArrayDouble longitudeRealmArrayDouble = new RealmArrayDouble(longitude);
        RealmArrayDouble latitudeRealmArrayDouble = new RealmArrayDouble(latitude);
        geoCoordinates.add(0, longitudeRealmArrayDouble);
        geoCoordinates.add(1, latitudeRealmArrayDouble);
    }

    public RealmList<RealmArrayDouble> getGeoCoordinates() {
        return geoCoordinates;
    }

    /**
     * Needs setCoordinates to have run, as geoCoordinates starts null; the result keeps the stored
     * longitude, latitude order.
     */
    public ArrayList<Double> getCoordinatesAsArrayList() {
        ArrayList<Double> coordinates = new ArrayList<>();
        for (int i = 0; i < geoCoordinates.size(); i++) {
            coordinates.add(geoCoordinates.get(i).getValue());
        }
        return coordinates;
    }
}
