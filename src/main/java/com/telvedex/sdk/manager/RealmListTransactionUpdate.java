/*
 * Realm write block that deletes every object in the given list from the Realm and then sets the
 * transaction's signatures to null. create names its arguments back and master, but stores them as
 * the list and the transaction.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;
import io.realm.RealmList;

final class RealmListTransactionUpdate implements Realm.Transaction {
    private final RealmList items;
    private final Transaction transaction;

    private RealmListTransactionUpdate(RealmList items, Transaction transaction) {
        this.items = items;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(RealmList back, Transaction master) {
        return new RealmListTransactionUpdate(back, master);
    }

    @Override
    public void execute(Realm realm) {
        items.deleteAllFromRealm();
        transaction.setSignatures(null);
    }
}
