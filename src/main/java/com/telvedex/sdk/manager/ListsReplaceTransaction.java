/*
 * Deletes all objects in up to three RealmLists during a Realm write transaction, treating any
 * null list as nothing to delete.
 */
package com.telvedex.sdk.manager;

import io.realm.Realm;
import io.realm.RealmList;

final class ListsReplaceTransaction implements Realm.Transaction {

    private final RealmList first;
    private final RealmList second;
    private final RealmList third;

    private ListsReplaceTransaction(
        final RealmList first, final RealmList second, final RealmList third
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Realm.Transaction create(
        final RealmList first, final RealmList second, final RealmList third
    ) {
        return new ListsReplaceTransaction(first, second, third);
    }

    @Override
    public void execute(final Realm realm) {
        // Each list is checked on its own, so passing null for one or two still clears the rest.
        // For example, (list, null, list) clears the first and the third.
        if (first != null) {
            first.deleteAllFromRealm();
        }
        if (second != null) {
            second.deleteAllFromRealm();
        }
        if (third != null) {
            third.deleteAllFromRealm();
        }
    }
};
