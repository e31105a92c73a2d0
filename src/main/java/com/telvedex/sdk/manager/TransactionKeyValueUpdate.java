/*
 * Realm write block that fills in the signature at a list position: the URL comes from key, the
 * signature-only path from value, and the coordinates from the current location or null. It can
 * complete a signature appended empty by TransactionApplyTransaction, and it does nothing when the
 * transaction or its signature list is null.
 */
package com.telvedex.sdk.manager;

import android.location.Location;
import com.telvedex.sdk.model.Signature;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionKeyValueUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Transaction transaction;
    private final int index;
    private final String key;
    private final String value;

    private TransactionKeyValueUpdate(TransactionManager manager, Transaction transaction, int index, String key, String value) {
        this.manager = manager;
        this.transaction = transaction;
        this.index = index;
        this.key = key;
        this.value = value;
    }

    public static Realm.Transaction create(TransactionManager manager, Transaction transaction, int index, String key, String value) {
        return new TransactionKeyValueUpdate(manager, transaction, index, key, value);
    }

    @Override
    public void execute(Realm realm) {
        if (transaction != null && transaction.getSignatures() != null) {
            // An index past the end of the list makes get throw, which aborts the whole write.
            Signature signature = transaction.getSignatures().get(index);
            signature.setUrl(key);
            signature.setSignatureOnlyUriPath(value);
            Location location = manager.locationManager.getLocation();
            if (location != null) {
                signature.setCoordinates(location.getLatitude(), location.getLongitude());
            } else {
                signature.setCoordinates(null, null);
            }
        }
    }
}
