/*
 * Deletes from Realm every object held in one RealmList when the write transaction runs. The list
 * must not be null, since it is used unchecked.
 */
package com.telvedex.sdk.manager;

import io.realm.Realm;
import io.realm.RealmList;

final class ListClearTransaction implements Realm.Transaction {

    private final RealmList list;

    private ListClearTransaction(final RealmList list) {
        this.list = list;
    }

    public static Realm.Transaction create(final RealmList list) {
        return new ListClearTransaction(list);
    }

    @Override
    public void execute(final Realm realm) {
        list.deleteAllFromRealm();
    }
};
