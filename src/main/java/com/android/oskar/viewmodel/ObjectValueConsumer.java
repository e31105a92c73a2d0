/*
 * Generic RxJava Consumer that forwards every emitted value, untyped, into a MutableLiveData.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class ObjectValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private ObjectValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new ObjectValueConsumer(target);
    }

    @Override
    public void accept(Object object) {
        // Posting defers delivery to the main thread, and if several values arrive before it runs,
        // observers see only the last.
        target.postValue(object);
    }
}
