package com.telvedex.sdk.manager;

import io.realm.Realm;
import io.realm.RealmList;

final class ListUpdateTransaction implements Realm.Transaction {

    private final RealmManager manager;
    private final Realm realm;
    private final RealmList list;

    private ListUpdateTransaction(
        final RealmManager manager, final Realm realm, final RealmList list
    ) {
        this.manager = manager;
        this.realm = realm;
        this.list = list;
    }

    public static Realm.Transaction create(
        final RealmManager manager, final Realm realm, final RealmList list
    ) {
        return new ListUpdateTransaction(manager, realm, list);
    }

    @Override
    public void execute(final Realm realm) {
        RealmManager.updateList(manager, this.realm, list, realm);
    }
};
