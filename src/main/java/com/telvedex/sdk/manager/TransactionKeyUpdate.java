package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionKeyUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final String key;
    private final Transaction transaction;

    private TransactionKeyUpdate(TransactionManager manager, String key, Transaction transaction) {
        this.manager = manager;
        this.key = key;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(TransactionManager manager, String key, Transaction transaction) {
        return new TransactionKeyUpdate(manager, key, transaction);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$updateOutputPrefs$12(manager, key, transaction, realm);
    }
}
