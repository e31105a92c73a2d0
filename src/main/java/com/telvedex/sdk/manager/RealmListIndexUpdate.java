package com.telvedex.sdk.manager;

import io.realm.Realm;
import io.realm.RealmList;

final class RealmListIndexUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final RealmList items;
    private final int index;

    private RealmListIndexUpdate(TransactionManager manager, RealmList items, int index) {
        this.manager = manager;
        this.items = items;
        this.index = index;
    }

    public static Realm.Transaction create(TransactionManager manager, RealmList items, int index) {
        return new RealmListIndexUpdate(manager, items, index);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$flipFront$75(manager, items, index, realm);
    }
}
