/*
 * Mapping step run after NetworkMonitor's one-second unsubscribe delay. It stops observing only if
 * no observer has joined in the meantime, and passes its input through unchanged.
 */
package com.telvedex.sdk.manager;

import io.reactivex.functions.Function;

final class StopObservingFunction implements Function {

    private final NetworkMonitor owner;

    private StopObservingFunction(NetworkMonitor owner) {
        this.owner = owner;
    }

    public static Function create(NetworkMonitor networkMonitor) {
        return new StopObservingFunction(networkMonitor);
    }

    @Override
    public Object apply(Object o) throws Exception {
        if (owner.observerCount.get() == 0) {
            owner.stopObserving();
        }
        // The cast holds because NetworkMonitor feeds this function only Observable.just(true).
        return (Boolean) o;
    }
}
