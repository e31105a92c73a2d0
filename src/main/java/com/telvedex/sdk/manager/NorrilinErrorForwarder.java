package com.telvedex.sdk.manager;

import com.norrilin.mobilesdk.NorrilinErrorListener;

import io.reactivex.ObservableEmitter;

/**
 * Adapts the Norrilin SDK's error callback to the manager. Each didFailWithError call passes the
 * code and message, together with the manager and the emitter captured at creation, to the static
 * NorrilinManager.reportLicenseError.
 */
final class NorrilinErrorForwarder implements NorrilinErrorListener {
    private final NorrilinManager manager;
    private final ObservableEmitter emitter;

    private NorrilinErrorForwarder(NorrilinManager manager, ObservableEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    public static NorrilinErrorListener create(NorrilinManager manager, ObservableEmitter emitter) {
        return new NorrilinErrorForwarder(manager, emitter);
    }

    @Override
    public void didFailWithError(int errorCode, String errorMessage) {
        // The manager goes in as an explicit argument because the helper is static.
        NorrilinManager.reportLicenseError(manager, emitter, errorCode, errorMessage);
    }
}
