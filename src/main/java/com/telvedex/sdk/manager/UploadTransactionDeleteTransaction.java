/*
 * Deletes one UploadTransaction record during a Realm write transaction. UploadMedia rows that
 * carry its id in transactionId are not touched here.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.UploadTransaction;

import io.realm.Realm;

final class UploadTransactionDeleteTransaction implements Realm.Transaction {

    private final UploadTransaction uploadTransaction;

    private UploadTransactionDeleteTransaction(final UploadTransaction uploadTransaction) {
        this.uploadTransaction = uploadTransaction;
    }

    public static Realm.Transaction create(final UploadTransaction uploadTransaction) {
        return new UploadTransactionDeleteTransaction(uploadTransaction);
    }

    @Override
    public void execute(final Realm realm) {
        uploadTransaction.deleteFromRealm();
    }
}
