/*
 * Realm write block that removes the current transaction's recall data. It deletes every Recall
 * row in the result's list and then the RecallResult itself. It does nothing when there is no
 * transaction or no recall result.
 */
package com.telvedex.sdk.manager;

import io.realm.RealmList;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionRealmUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;

    private TransactionRealmUpdate(TransactionManager manager, Realm realm) {
        this.manager = manager;
        this.realm = realm;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm) {
        return new TransactionRealmUpdate(manager, realm);
    }

    @Override
    public void execute(Realm realm) {
        Transaction transaction = manager.getTransaction(this.realm);
        if (transaction != null && transaction.getRecallResult() != null) {
            RecallResult recallResult = transaction.getRecallResult();
            RealmList<Recall> recalls = recallResult.getRecalls();
            // The recalls are deleted first, since the list cannot be reached through the result
            // once the result is deleted.
            recalls.deleteAllFromRealm();
            recallResult.deleteFromRealm();
        }
    }
}
