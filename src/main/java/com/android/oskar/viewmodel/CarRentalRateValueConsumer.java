/*
 * Writes each CarRentalRate emitted by an RxJava stream into the target MutableLiveData through
 * postValue.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRentalRate;

import io.reactivex.functions.Consumer;

final class CarRentalRateValueConsumer implements Consumer {
    private final android.arch.lifecycle.MutableLiveData target;

    private CarRentalRateValueConsumer(android.arch.lifecycle.MutableLiveData target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.MutableLiveData target) {
        return new CarRentalRateValueConsumer(target);
    }

    @Override
    public void accept(Object carAvailability) {
        // The cast rejects anything but a CarRentalRate with ClassCastException, and postValue
        // then delivers the value on the main thread, so this can run off it.
        target.postValue((CarRentalRate) carAvailability);
    }
}
