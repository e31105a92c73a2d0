/*
 * Casts its input to Observable and returns it unchanged. The function holds no state, so one
 * shared instance suits use as a mapper that flattens a stream whose items are Observables.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ObservableUnwrapper implements Function {
   private static final ObservableUnwrapper INSTANCE = new ObservableUnwrapper();
    private ObservableUnwrapper() { }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return (Observable) o;
    }
}
