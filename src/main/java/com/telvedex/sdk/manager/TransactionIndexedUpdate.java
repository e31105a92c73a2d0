/*
 * Realm write block that renames the signatory of the signature at a given list position. It does
 * nothing when the transaction or its signature list is null, while an index outside the list
 * makes get throw and aborts the write.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Signature;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionIndexedUpdate implements Realm.Transaction {
    private final Transaction transaction;
    private final int index;
    private final String value;

    private TransactionIndexedUpdate(Transaction transaction, int index, String value) {
        this.transaction = transaction;
        this.index = index;
        this.value = value;
    }

    public static Realm.Transaction create(Transaction transaction, int index, String value) {
        return new TransactionIndexedUpdate(transaction, index, value);
    }

    @Override
    public void execute(Realm realm) {
        if (transaction != null && transaction.getSignatures() != null) {
            Signature signature = transaction.getSignatures().get(index);
            signature.setSignatoryName(value);
        }
    }
}
