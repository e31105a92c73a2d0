/*
 * Realm write block that appends a new, empty Signature to the transaction. It sets no name, paths
 * or coordinates; index-based updates in this package, such as the key-value update, can fill
 * those in later.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Signature;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionApplyTransaction implements Realm.Transaction {
    private final Transaction transaction;

    private TransactionApplyTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public static Realm.Transaction create(Transaction props) {
        return new TransactionApplyTransaction(props);
    }

    @Override
    public void execute(Realm realm) {
        Signature signature = new Signature();
        transaction.addSignature(signature);
    }
}
