package com.telvedex.sdk.manager;

import io.realm.Realm;

final class TransactionRealmUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;

    private TransactionRealmUpdate(TransactionManager manager, Realm realm) {
        this.manager = manager;
        this.realm = realm;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm) {
        return new TransactionRealmUpdate(manager, realm);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$flipFront$83(manager, this.realm, realm);
    }
}
