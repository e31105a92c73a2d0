/*
 * Writes each String from an RxJava stream into the target MutableLiveData through postValue.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class StringValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private StringValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new StringValueConsumer(target);
    }

    @Override
    public void accept(Object string) {
        // The cast rejects anything but a String with ClassCastException before anything is
        // posted.
        target.postValue((String) string);
    }
}
