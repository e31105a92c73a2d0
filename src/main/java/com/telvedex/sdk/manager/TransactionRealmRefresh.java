/*
 * Realm write block that clears the CDW acceptance flag back to null on the current transaction,
 * fetched from the captured Realm. It skips the write when there is no transaction or when the
 * flag is already null.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionRealmRefresh implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;

    private TransactionRealmRefresh(TransactionManager manager, Realm realm) {
        this.manager = manager;
        this.realm = realm;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm) {
        return new TransactionRealmRefresh(manager, realm);
    }

    @Override
    public void execute(Realm realm) {
        Transaction transaction = manager.getTransaction(this.realm);
        if (transaction != null && transaction.hasAcceptedCDW() != null) {
            transaction.setHasAcceptedCDW(null);
        }
    }
}
