/*
 * Realm write block that deletes the signature at a list position along with its files and
 * coordinates. The raw list is treated as a list of Signature. The image file and the
 * signature-only file are removed from storage when their paths are set. Then the geo coordinate
 * rows are deleted, and last the signature row.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.Signature;

import io.realm.Realm;
import io.realm.RealmList;

final class RealmListIndexUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final RealmList items;
    private final int index;

    private RealmListIndexUpdate(TransactionManager manager, RealmList items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    public static Realm.Transaction create(TransactionManager manager, RealmList items, int index) {
        return new RealmListIndexUpdate(manager, items, index);
    }

    @Override
    public void execute(Realm realm) {
        RealmList<Signature> signatures = items;
        Signature signatureToDelete = signatures.get(index);
        if (signatureToDelete != null) {
            if (signatureToDelete.getUrl() != null) {
                manager.storageManager.deleteFileIfExists(signatureToDelete.getUrl());
            }
            if (signatureToDelete.getSignatureOnlyUriPath() != null) {
                manager.storageManager.deleteFileIfExists(signatureToDelete.getSignatureOnlyUriPath());
            }
            RealmList<RealmArrayDouble> geoCoordinates = signatureToDelete.getGeoCoordinates();
            if (geoCoordinates != null && geoCoordinates.size() > 0) {
                geoCoordinates.deleteAllFromRealm();
            }
            // Child rows and paths are read and removed before this call, because a Realm object
            // cannot be read after deleteFromRealm.
            signatureToDelete.deleteFromRealm();
        }
    }
}
