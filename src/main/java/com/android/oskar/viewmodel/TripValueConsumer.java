/*
 * Posts each Trip emitted by an RxJava stream into the target MutableLiveData.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.Trip;

import io.reactivex.functions.Consumer;

final class TripValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private TripValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new TripValueConsumer(target);
    }

    @Override
    public void accept(Object trip) {
        // The cast rejects anything but a Trip with ClassCastException, and postValue then
        // delivers the trip to observers on the main thread.
        target.postValue((Trip) trip);
    }
}
