/*
 * Deletes every UploadMedia row whose transactionId equals the id of the given UploadTransaction.
 * The UploadTransaction record itself stays.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.UploadMedia;
import io.realm.RealmResults;

import com.telvedex.sdk.model.UploadTransaction;

import io.realm.Realm;

final class UploadTransactionWriteTransaction implements Realm.Transaction {

    private final Realm realm;
    private final UploadTransaction uploadTransaction;

    private UploadTransactionWriteTransaction(
        final Realm realm, final UploadTransaction uploadTransaction
    ) {
        this.realm = realm;
        this.uploadTransaction = uploadTransaction;
    }

    public static Realm.Transaction create(
        final Realm realm, final UploadTransaction uploadTransaction
    ) {
        return new UploadTransactionWriteTransaction(realm, uploadTransaction);
    }

    @Override
    public void execute(final Realm realm) {
        // The query runs on the realm captured at creation rather than the one passed in, so both
        // must be the same open instance for the delete to fall inside the write. An id that
        // matches no media deletes nothing.
        RealmResults<UploadMedia> uploadMedia = this.realm.where(UploadMedia.class).equalTo("transactionId", uploadTransaction.getId()).findAll();
        uploadMedia.deleteAllFromRealm();
    }
}
