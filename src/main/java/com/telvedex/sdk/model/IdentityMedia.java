/*
 * Persisted media record that stamps its creation time as a formatted date string when
 * constructed, stores a URL, and reports "image/jpeg" as its content type whatever the URL is.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmObject;

import java.util.Date;

public class IdentityMedia extends RealmObject implements MediaInterface {

    private String createdAt;
    private Long fileSize;
    private String url;

    public IdentityMedia() {
        createdAt =  Record360SDK.DATE_FORMAT.format(new Date());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getContentType() {
        return "image/jpeg";
    }

}
