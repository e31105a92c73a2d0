/*
 * Saves a Photo in a write transaction. It first deletes the coordinate objects currently in the
 * photo's geo-coordinate list, then inserts or updates the photo itself.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.RealmArrayDouble;
import io.realm.RealmList;

import com.telvedex.sdk.model.Photo;

import io.realm.Realm;

final class PhotoSaveTransaction implements Realm.Transaction {

    private final Photo photo;

    private PhotoSaveTransaction(final Photo photo) {
        this.photo = photo;
    }

    public static Realm.Transaction create(final Photo photo) {
        return new PhotoSaveTransaction(photo);
    }

    @Override
    public void execute(final Realm realm) {
        RealmList<RealmArrayDouble> geoCoordinates = photo.getGeoCoordinates();
        // A photo without a coordinate list goes straight to insertOrUpdate.
        if (geoCoordinates != null) {
            geoCoordinates.deleteAllFromRealm();
        }
        realm.insertOrUpdate(photo);
    }
};
