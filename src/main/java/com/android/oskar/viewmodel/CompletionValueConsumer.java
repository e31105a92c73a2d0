/*
 * Posts whatever an RxJava stream emits into the target MutableLiveData, with no type check.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class CompletionValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private CompletionValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new CompletionValueConsumer(target);
    }

    @Override
    public void accept(Object object) {
        // postValue can be called from any thread, and values posted before the main thread runs
        // are coalesced to the latest one.
        target.postValue(object);
    }
}
