/*
 * Error consumer that passes every throwable it receives, together with the held manager, to the
 * static NorrilinManager.handleLicenseError; it keeps no other state.
 */
package com.telvedex.sdk.manager;

import io.reactivex.functions.Consumer;

final class LicenseErrorConsumer implements Consumer<Throwable> {

    private final NorrilinManager manager;

    private LicenseErrorConsumer(NorrilinManager manager) {
        this.manager = manager;
    }

    public static Consumer<Throwable> create(NorrilinManager manager) {
        return new LicenseErrorConsumer(manager);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NorrilinManager.handleLicenseError(manager, throwable);
    }
}
