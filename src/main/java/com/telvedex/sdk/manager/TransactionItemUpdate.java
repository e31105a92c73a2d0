/*
 * Realm write block that walks the transaction's photos and, for each one with a non-empty
 * notation, asks the CameraManager to overlay that notation onto the image at the photo's URL.
 * Photos without a notation are skipped, and no Realm fields are changed here.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Photo;
import io.realm.RealmList;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionItemUpdate implements Realm.Transaction {
    private final Transaction transaction;
    private final CameraManager item;

    private TransactionItemUpdate(Transaction transaction, CameraManager item) {
        this.transaction = transaction;
        this.item = item;
    }

    public static Realm.Transaction create(Transaction transaction, CameraManager item) {
        return new TransactionItemUpdate(transaction, item);
    }

    @Override
    public void execute(Realm realm) {
        RealmList<Photo> photos = transaction.getPhotos();
        for (Photo photo : photos) {
            String notation = photo.getNotation();
            if (notation != null && notation.length() > 0) {
                item.overlayNotationOnImage(photo.getUrl(), notation);
            }
        }
    }
}
