/*
 * Realm write block that sets the CDW acceptance flag on the current transaction, which it fetches
 * through the manager from the captured Realm. When there is no current transaction nothing is
 * written, and a null flag is stored as is.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionFlagUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final Boolean flag;

    private TransactionFlagUpdate(TransactionManager manager, Realm realm, Boolean flag) {
        this.manager = manager;
        this.realm = realm;
        this.flag = flag;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, Boolean flag) {
        return new TransactionFlagUpdate(manager, realm, flag);
    }

    @Override
    public void execute(Realm realm) {
        Transaction transaction = manager.getTransaction(this.realm);
        if (transaction != null) {
            transaction.setHasAcceptedCDW(flag);
        }
    }
}
