package com.telvedex.sdk.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class LicenseScannerSubscriber implements ObservableOnSubscribe<LicenseScanner> {
    private final NorrilinManager manager;

    private LicenseScannerSubscriber(NorrilinManager manager) {
        this.manager = manager;
    }

    public static ObservableOnSubscribe<LicenseScanner> create(NorrilinManager manager) {
        return new LicenseScannerSubscriber(manager);
    }

    @Override
    public void subscribe(ObservableEmitter<LicenseScanner> emitter) throws Exception {
        NorrilinManager._lambda$getLicenseScanner$2(manager, emitter);
    }
}
