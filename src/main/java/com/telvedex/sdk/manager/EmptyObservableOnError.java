/*
 * Stateless singleton used with onErrorResumeNext: whatever the throwable is, it returns an empty
 * Observable, so the upstream completes instead of failing.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class EmptyObservableOnError implements Function {
    private static final EmptyObservableOnError INSTANCE = new EmptyObservableOnError();

    private EmptyObservableOnError() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    // Location errors end the stream quietly instead of propagating
    @Override
    public Object apply(Object throwable) throws Exception {
        return Observable.empty();
    }
}
