/*
 * Realm write block that appends a fully described signature to the transaction. It sets the
 * signatory name, the signature-only path and the URL from the three strings, in that order. It
 * then stamps the current location, or null coordinates when there is none, and adds the
 * signature.
 */
package com.telvedex.sdk.manager;

import android.location.Location;
import com.telvedex.sdk.model.Signature;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionDetailsUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final String first;
    private final String second;
    private final String third;
    private final Transaction transaction;

    private TransactionDetailsUpdate(TransactionManager manager, String first, String second, String third, Transaction transaction) {
        this.manager = manager;
        this.first = first;
        this.second = second;
        this.third = third;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(TransactionManager manager, String first, String second, String third, Transaction transaction) {
        return new TransactionDetailsUpdate(manager, first, second, third, transaction);
    }

    @Override
    public void execute(Realm realm) {
        Signature signature = new Signature();
        // create passes first, second and third straight through, so callers must supply the name,
        // then the signature-only path, then the URL.
        signature.setSignatoryName(first);
        signature.setSignatureOnlyUriPath(second);
        signature.setUrl(third);
        Location location = manager.locationManager.getLocation();
        if (location != null) {
            signature.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            signature.setCoordinates(null, null);
        }
        transaction.addSignature(signature);
    }
}
