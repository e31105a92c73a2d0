/*
 * Pushes the list emitted by an RxJava stream into a MutableLiveData, so observers of that
 * LiveData receive the latest list.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CarLocationsListConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private CarLocationsListConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new CarLocationsListConsumer(target);
    }

    @Override
    public void accept(Object response) {
        // postValue hands the list to the main thread, so this can run on a background thread, and
        // emissions posted before dispatch collapse to the last one.
        target.postValue((List) response);
    }
}
