package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRentalRate;

import io.reactivex.functions.Consumer;

final class CarRentalRateValueConsumer implements Consumer {
    private final android.arch.lifecycle.m target;

    private CarRentalRateValueConsumer(android.arch.lifecycle.m target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.m target) {
        return new CarRentalRateValueConsumer(target);
    }

    @Override
    public void accept(Object carAvailability) {
        target.a((CarRentalRate) carAvailability);
    }
}
