/*
 * Deletes a single model Transaction record from Realm when the write transaction runs. The object
 * must belong to that realm and must not already be deleted.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionUpdateTransaction implements Realm.Transaction {

    private final Transaction transaction;

    private TransactionUpdateTransaction(final Transaction transaction) {
        this.transaction = transaction;
    }

    public static Realm.Transaction create(final Transaction transaction) {
        return new TransactionUpdateTransaction(transaction);
    }

    @Override
    public void execute(final Realm realm) {
        transaction.deleteFromRealm();
    }
}
