/*
 * Bridges license scanning into an RxJava Observable. On each subscription it calls
 * NorrilinManager.startLicenseScan with the captured manager and that subscription's emitter, and
 * the call is repeated for every subscriber.
 */
package com.telvedex.sdk.manager;

import com.norrilin.mobilesdk.Card;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class LicenseScannerSubscriber implements ObservableOnSubscribe<Card> {
    private final NorrilinManager manager;

    private LicenseScannerSubscriber(NorrilinManager manager) {
        this.manager = manager;
    }

    public static ObservableOnSubscribe<Card> create(NorrilinManager manager) {
        return new LicenseScannerSubscriber(manager);
    }

    @Override
    public void subscribe(ObservableEmitter<Card> emitter) throws Exception {
        NorrilinManager.startLicenseScan(manager, emitter);
    }
}
