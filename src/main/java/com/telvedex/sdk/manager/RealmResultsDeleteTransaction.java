/*
 * Realm write block that deletes every object matched by a query result. It takes raw
 * RealmResults, so results of any model type can be removed, and an empty result deletes nothing.
 */
package com.telvedex.sdk.manager;

import io.realm.Realm;
import io.realm.RealmResults;

final class RealmResultsDeleteTransaction implements Realm.Transaction {
    private final RealmResults results;

    private RealmResultsDeleteTransaction(RealmResults results) {
        this.results = results;
    }

    public static Realm.Transaction create(RealmResults results) {
        return new RealmResultsDeleteTransaction(results);
    }

    @Override
    public void execute(Realm realm) {
        results.deleteAllFromRealm();
    }
}
