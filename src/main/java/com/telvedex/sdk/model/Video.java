/*
 * Persists one recorded video in Realm with its file URL, resolution, duration, size, creation
 * time and location, and exposes it through MediaInterface. Coordinates are stored as a
 * two-element list of wrapped doubles, longitude first.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

public class Video extends RealmObject implements MediaInterface {
    private String resolution;
    private String url;
    private RealmList<RealmArrayDouble> geoCoordinates;
    private Double duration;
    private String createdAt;
    private Long fileSize;

    /**
     * Stamps createdAt with the current time in the SDK date format and leaves duration null until
     * setDuration is called.
     */
    public Video() {
        setCreatedAt(Record360SDK.DATE_FORMAT.format(new Date()));
        setDuration(null);
    }

    public void setFileSize(Long f) {
        this.fileSize = f;
    }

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

    public String getContentType() {
        return "video/mp4";
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public Double getDuration() {
        return duration;
    }

    /**
     * Replaces any stored pair: an existing list first has its elements deleted from Realm. The
     * order is longitude then latitude, so setCoordinates(40.7, -74.0) stores [-74.0, 40.7].
     */
    public void setCoordinates(Double latitude, Double longitude) {

        if (geoCoordinates != null) {
            geoCoordinates.deleteAllFromRealm();
        } else {
            geoCoordinates = new RealmList<>();
        }
        geoCoordinates.add(0, new RealmArrayDouble(longitude));
        geoCoordinates.add(1, new RealmArrayDouble(latitude));
    }

    public RealmList<RealmArrayDouble> getGeoCoordinates() {
        return geoCoordinates;
    }

    /**
     * Copies the wrapped values in stored order, longitude first; expects geoCoordinates to have
     * been set, e.g. by setCoordinates.
     */
    public ArrayList<Double> getCoordinatesAsArrayList() {
        ArrayList<Double> vals = new ArrayList<>();

        for (int i = 0; i < geoCoordinates.size(); i++) {
            vals.add(geoCoordinates.get(i).value);
        }
        return vals;
    }
}
