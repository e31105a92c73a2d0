/*
 * Forwards each RxJava emission unchanged into the target MutableLiveData through postValue.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class PendingValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private PendingValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new PendingValueConsumer(target);
    }

    @Override
    public void accept(Object o) {
        // Delivery happens later on the main thread, so this callback may run on a background
        // scheduler, and intermediate values can be superseded.
        target.postValue(o);
    }
}
