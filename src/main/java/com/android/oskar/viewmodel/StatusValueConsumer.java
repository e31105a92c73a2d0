/*
 * Posts each value emitted by an RxJava stream into the target MutableLiveData.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class StatusValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private StatusValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new StatusValueConsumer(target);
    }

    @Override
    public void accept(Object string) {
        // No String cast is applied despite the parameter name, so any object is posted unchanged.
        target.postValue(string);
    }
}
