package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionAttachmentUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final String key;
    private final Transaction transaction;

    private TransactionAttachmentUpdate(TransactionManager manager, String key, Transaction transaction) {
        this.manager = manager;
        this.key = key;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(TransactionManager manager, String key, Transaction transaction) {
        return new TransactionAttachmentUpdate(manager, key, transaction);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$deleteAttachment$71(manager, key, transaction, realm);
    }
}
