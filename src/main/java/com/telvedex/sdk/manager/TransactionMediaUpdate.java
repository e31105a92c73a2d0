package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionMediaUpdate implements Realm.Transaction {
    private final Transaction transaction;
    private final Media media;
    private final Realm realm;

    private TransactionMediaUpdate(Transaction transaction, Media media, Realm realm) {
        this.transaction = transaction;
        this.media = media;
        this.realm = realm;
    }

    public static Realm.Transaction create(Transaction transaction, Media media, Realm realm) {
        return new TransactionMediaUpdate(transaction, media, realm);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$saveMedia$17(transaction, media, this.realm, realm);
    }
}
