/*
 * Realm write block that stores the given string as the damage reference number of the current
 * transaction, fetched through the manager from the captured Realm. There is no null check, so a
 * current transaction must exist.
 */
package com.telvedex.sdk.manager;

import io.realm.Realm;

final class TransactionStringSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final String key;

    private TransactionStringSave(TransactionManager manager, Realm realm, String key) {
        this.manager = manager;
        this.realm = realm;
        this.key = key;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, String key) {
        return new TransactionStringSave(manager, realm, key);
    }

    @Override
    public void execute(Realm realm) {
        manager.getTransaction(this.realm).setDamageReferenceNumber(key);
    }
}
