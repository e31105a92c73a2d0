/*
 * Passes each error from a scan stream to the manager's static handleScanError, together with the
 * manager this consumer was created for. The value must be a Throwable, or the cast fails.
 */
package com.telvedex.sdk.manager;

import io.reactivex.functions.Consumer;

final class NorrilinScanErrorConsumer implements Consumer {

    private final NorrilinManager manager;

    private NorrilinScanErrorConsumer(final NorrilinManager manager) {
        this.manager = manager;
    }

    public static Consumer create(final NorrilinManager manager) {
        return new NorrilinScanErrorConsumer(manager);
    }

    @Override
    public void accept(final Object error) throws Exception {
        NorrilinManager.handleScanError(manager, (Throwable) error);
    }
}
