package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.network.RecallResponse;

import io.realm.Realm;

final class NetworkTransactionUpdate implements Realm.Transaction {
    private final RecallResponse service;
    private final Transaction transaction;

    private NetworkTransactionUpdate(RecallResponse service, Transaction transaction) {
        this.service = service;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(RecallResponse service, Transaction transaction) {
        return new NetworkTransactionUpdate(service, transaction);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$getRecalls$65(service, transaction, realm);
    }
}
