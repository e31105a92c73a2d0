package com.pspdfkit.framework;

import io.reactivex.observers.DisposableSingleObserver;

/** A single observer that only handles success; errors are logged. */
public abstract class SuccessObserver extends DisposableSingleObserver<Object> {
    @Override
    public void onError(Throwable e) {
        Logger2.log(-1, "PSPDFKit", e, "Exception in observer!", new Object[0]);
    }
}
