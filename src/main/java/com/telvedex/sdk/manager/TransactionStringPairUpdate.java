/*
 * Realm write block that sets the notation of the current transaction's photo whose URL matches,
 * and logs a warning when none matches. create names its last argument pinCode, but that value is
 * stored as the notation text.
 */
package com.telvedex.sdk.manager;

import timber.log.Timber;
import com.telvedex.sdk.model.Photo;

import io.realm.Realm;

final class TransactionStringPairUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final String first;
    private final String second;

    private TransactionStringPairUpdate(TransactionManager manager, Realm realm, String first, String second) {
        this.manager = manager;
        this.realm = realm;
        this.first = first;
        this.second = second;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, String key, String pinCode) {
        return new TransactionStringPairUpdate(manager, realm, key, pinCode);
    }

    @Override
    public void execute(Realm realm) {
        // The current transaction is dereferenced without a check, so one must exist when this
        // runs.
        Photo photo = manager.getTransaction(this.realm).getPhotos().where().equalTo("url", first).findFirst();
        if (photo != null) {
            photo.setNotation(second);
        } else {
            Timber.w("Unable to find photo to update second");
        }
    }
}
