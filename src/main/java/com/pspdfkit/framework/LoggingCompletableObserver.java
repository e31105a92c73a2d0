/*
 * A Completable observer that ignores completion and passes any error to Logger2 with the
 * exception attached, so failures show up in the log.
 */
package com.pspdfkit.framework;

import io.reactivex.observers.DisposableCompletableObserver;

public class LoggingCompletableObserver extends DisposableCompletableObserver {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Logger2.log(-1, "PSPDFKit", e, "Exception in observer!", new Object[0]);
    }
}
