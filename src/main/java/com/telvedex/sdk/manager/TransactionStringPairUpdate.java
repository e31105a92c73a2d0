package com.telvedex.sdk.manager;

import io.realm.Realm;

final class TransactionStringPairUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final String first;
    private final String second;

    private TransactionStringPairUpdate(TransactionManager manager, Realm realm, String first, String second) {
        this.manager = manager;
        this.realm = realm;
        this.first = first;
        this.second = second;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, String key, String pinCode) {
        return new TransactionStringPairUpdate(manager, realm, key, pinCode);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$assignUserToTransaction$37(manager, this.realm, first, second, realm);
    }
}
