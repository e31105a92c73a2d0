/*
 * Realm write block that sets the notation of the transaction's photo whose URL equals the first
 * string, using the second string as the note. If no photo matches, nothing changes. Unlike the
 * string-pair update, it receives the transaction directly instead of fetching it.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Photo;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionPairUpdate implements Realm.Transaction {
    private final Transaction transaction;
    private final String first;
    private final String second;

    private TransactionPairUpdate(Transaction transaction, String first, String second) {
        this.transaction = transaction;
        this.first = first;
        this.second = second;
    }

    public static Realm.Transaction create(Transaction transaction, String key, String value) {
        return new TransactionPairUpdate(transaction, key, value);
    }

    @Override
    public void execute(Realm realm) {
        Photo updatePhoto = transaction.getPhotos().where().equalTo("url", first).findFirst();
        if (updatePhoto != null) {
            updatePhoto.setNotation(second);
        }
    }
}
