package com.telvedex.sdk.manager;

import timber.log.Timber;

/**
 * Stateless singleton that sends each ReLinker log message to Timber at info level, with no change
 * to the text.
 */
final class RelinkerLogger implements com.getkeepsafe.relinker.ReLinker.Logger {
    private static final RelinkerLogger INSTANCE = new RelinkerLogger();

    private RelinkerLogger() {}

    public static com.getkeepsafe.relinker.ReLinker.Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String message) {
    Timber.i(message);
    }
}
