/*
 * Holds one captured JPEG photo as a Realm object: its creation time, resolution, URL, notation,
 * file size and a two-element coordinate list. setCoordinates fills the list longitude-first, and
 * getCoordinatesAsArrayList reads it back in that same order as plain Doubles.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

public class Photo extends RealmObject implements MediaInterface{

    private String createdAt;
    private String resolution;
    private String url;
    private RealmList<RealmArrayDouble> geoCoordinates;
    private String notation;
    private Long fileSize;

    /**
     * Creation time is stamped here with the SDK's shared date format, so callers only need
     * setCreatedAt to override it.
     */
    public Photo(){
        createdAt = Record360SDK.DATE_FORMAT.format(new Date());
    }

    public String getNotation() {
        return notation;
    }

    public void setNotation(String sketch) {
        this.notation = sketch;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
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

    /**
     * Takes latitude first but stores longitude at index 0 and latitude at index 1, so (51.5,
     * -0.1) becomes [-0.1, 51.5]. An existing list is emptied first, so repeated calls leave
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

    /**
     * Needs setCoordinates to have run, since geoCoordinates starts null; the values come back in
     * stored order, longitude then latitude.
     */
    public ArrayList<Double> getCoordinatesAsArrayList() {
        ArrayList<Double> coordinates = new ArrayList<>();
        for (int i = 0; i < geoCoordinates.size(); i++) {
            coordinates.add(geoCoordinates.get(i).getValue());
        }
        return coordinates;

    }

    @Override
    public String getContentType() {
        return "image/jpeg";
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public RealmList<RealmArrayDouble> getGeoCoordinates() {
        return geoCoordinates;
    }
}
