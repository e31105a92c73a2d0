/*
 * Realm write block that replaces the transaction's email recipients with the given list, which
 * arrives raw and is passed to setEmailSentTo as is.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

import java.util.List;

final class TransactionListUpdate implements Realm.Transaction {
    private final Transaction transaction;
    private final List list;

    private TransactionListUpdate(Transaction transaction, List list) {
        this.transaction = transaction;
        this.list = list;
    }

    public static Realm.Transaction create(Transaction transaction, List list) {
        return new TransactionListUpdate(transaction, list);
    }

    @Override
    public void execute(Realm realm) {
        transaction.setEmailSentTo(list);
    }
}
