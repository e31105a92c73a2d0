package com.telvedex.sdk.manager;

import io.realm.Realm;

final class TransactionStringTripleUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final String first;
    private final String second;
    private final String third;

    private TransactionStringTripleUpdate(TransactionManager manager, Realm realm, String first, String second, String third) {
        this.manager = manager;
        this.realm = realm;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, String key, String accountId, String pinCode) {
        return new TransactionStringTripleUpdate(manager, realm, key, accountId, pinCode);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$assignUserToTransaction$34(manager, this.realm, first, second, third, realm);
    }
}
