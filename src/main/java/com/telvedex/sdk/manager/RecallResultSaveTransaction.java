/*
 * Deletes a stored RecallResult together with the Recall objects in its list. The children are
 * removed first, while the result still links to them.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Recall;
import io.realm.RealmList;

import com.telvedex.sdk.model.RecallResult;

import io.realm.Realm;

final class RecallResultSaveTransaction implements Realm.Transaction {

    private final RecallResult recallResult;

    private RecallResultSaveTransaction(final RecallResult recallResult) {
        this.recallResult = recallResult;
    }

    public static Realm.Transaction create(final RecallResult recallResult) {
        return new RecallResultSaveTransaction(recallResult);
    }

    @Override
    public void execute(final Realm realm) {
        // A null result makes this a no-op, and a result without a recall list is deleted on its
        // own.
        if (recallResult != null) {
            if (recallResult.getRecalls() != null) {
                RealmList<Recall> recalls = recallResult.getRecalls();
                recalls.deleteAllFromRealm();
            }
            recallResult.deleteFromRealm();
        }
    }
}
