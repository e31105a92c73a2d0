/*
 * Realm write block that turns a finished transaction into an upload record. It reuses the
 * UploadTransaction with the same reference number, or builds one from the transaction and the
 * current user. It then serializes notations, extended data and PDF forms into it, upserts it, and
 * deletes the source transaction.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.UploadTransaction;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionRealmSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final Transaction transaction;

    private TransactionRealmSave(TransactionManager manager, Realm realm, Transaction transaction) {
        this.manager = manager;
        this.realm = realm;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, Transaction transaction) {
        return new TransactionRealmSave(manager, realm, transaction);
    }

    @Override
    public void execute(Realm realm) {
        UploadTransaction uploadTransaction = this.realm.where(UploadTransaction.class).equalTo("referenceNumber", transaction.getReferenceNumber()).findFirst();
        if (uploadTransaction == null) {
            uploadTransaction = new UploadTransaction(transaction, manager.realmManager.getCurrentUser(this.realm));
        }
        manager.serializeNotations(uploadTransaction);
        manager.serializeExtendedData(uploadTransaction);
        manager.serializePdfForms(uploadTransaction);
        this.realm.insertOrUpdate(uploadTransaction);
        // The deletion comes last because the upload record is built from the transaction's data,
        // which cannot be read once the transaction is deleted.
        transaction.deleteFromRealm();
    }
}
