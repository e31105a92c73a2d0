package com.pspdfkit.framework;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * A completable observer that logs errors and otherwise does nothing; subclasses override what they need.
 */
public abstract class CompletableObserverAdapter implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Logger2.logError("PSPDFKit", e, "Unhandled error in completable.");
    }
}
