package com.pspdfkit.framework;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A single's observer that only hears the result or the error.
 */
public abstract class SingleCallback<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
