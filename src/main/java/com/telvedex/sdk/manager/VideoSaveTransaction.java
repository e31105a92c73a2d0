/*
 * Deletes the geo-coordinate objects attached to a Video during a write transaction. The video
 * itself is not written or removed, and a video with no coordinate list is left alone.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.RealmArrayDouble;
import io.realm.RealmList;

import com.telvedex.sdk.model.Video;

import io.realm.Realm;

final class VideoSaveTransaction implements Realm.Transaction {

    private final Video video;

    private VideoSaveTransaction(final Video video) {
        this.video = video;
    }

    public static Realm.Transaction create(final Video video) {
        return new VideoSaveTransaction(video);
    }

    @Override
    public void execute(final Realm realm) {
        RealmList<RealmArrayDouble> geoCoordinates = video.getGeoCoordinates();
        if (geoCoordinates != null) {
            geoCoordinates.deleteAllFromRealm();
        }
    }
}
