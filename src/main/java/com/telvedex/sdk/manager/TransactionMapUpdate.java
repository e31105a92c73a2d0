/*
 * Realm write block that delegates to the manager's fillPdfForms, passing the manager's workflow
 * modules, the captured Realm, the raw map and the transaction. All the filling work happens in
 * that method; the Realm passed to execute is not used.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

import java.util.Map;

final class TransactionMapUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final Map map;
    private final Transaction transaction;

    private TransactionMapUpdate(TransactionManager manager, Realm realm, Map map, Transaction transaction) {
        this.manager = manager;
        this.realm = realm;
        this.map = map;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, Map map, Transaction transaction) {
        return new TransactionMapUpdate(manager, realm, map, transaction);
    }

    @Override
    public void execute(Realm realm) {
        manager.fillPdfForms(manager.getWorkflowModules(), this.realm, map, transaction);
    }
}
