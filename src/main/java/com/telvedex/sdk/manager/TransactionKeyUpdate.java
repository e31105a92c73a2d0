/*
 * Realm write block that appends a new photo at the given URL to the transaction. The photo is
 * stamped with the current location, or null coordinates when none is available, and with the
 * resolution from settings.
 */
package com.telvedex.sdk.manager;

import android.location.Location;
import com.telvedex.sdk.model.Photo;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionKeyUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final String key;
    private final Transaction transaction;

    private TransactionKeyUpdate(TransactionManager manager, String key, Transaction transaction) {
        this.manager = manager;
        this.key = key;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(TransactionManager manager, String key, Transaction transaction) {
        return new TransactionKeyUpdate(manager, key, transaction);
    }

    @Override
    public void execute(Realm realm) {
        Photo photo = new Photo();
        photo.setUrl(key);
        Location location = manager.locationManager.getLocation();
        if (location != null) {
            photo.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            photo.setCoordinates(null, null);
        }
        // Photos take the plain resolution size, whereas the video attachment update uses the
        // rotated size.
        photo.setResolution(manager.settingsManager.getResolutionSize());
        transaction.addPhoto(photo);
    }
}
