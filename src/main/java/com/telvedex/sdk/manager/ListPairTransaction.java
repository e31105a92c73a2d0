package com.telvedex.sdk.manager;

import io.realm.Realm;
import io.realm.RealmList;

final class ListPairTransaction implements Realm.Transaction {

    private final RealmList first;
    private final RealmList second;

    private ListPairTransaction(final RealmList first, final RealmList second) {
        this.first = first;
        this.second = second;
    }

    public static Realm.Transaction create(final RealmList first, final RealmList second) {
        return new ListPairTransaction(first, second);
    }

    @Override
    public void execute(final Realm realm) {
        RealmManager.deleteForms(first, second, realm);
    }
};
