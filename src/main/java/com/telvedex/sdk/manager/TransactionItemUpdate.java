package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionItemUpdate implements Realm.Transaction {
    private final Transaction transaction;
    private final TransactionItem item;

    private TransactionItemUpdate(Transaction transaction, TransactionItem item) {
        this.transaction = transaction;
        this.item = item;
    }

    public static Realm.Transaction create(Transaction transaction, TransactionItem item) {
        return new TransactionItemUpdate(transaction, item);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$addItemsToBack$8(transaction, item, realm);
    }
}
