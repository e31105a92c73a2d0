/*
 * Posts each Long emitted by an RxJava stream into the target MutableLiveData.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class LongValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private LongValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new LongValueConsumer(target);
    }

    @Override
    public void accept(Object aLong) {
        // Any other type fails the cast with ClassCastException, while a null reference passes the
        // cast and is posted as null.
        target.postValue((Long) aLong);
    }
}
