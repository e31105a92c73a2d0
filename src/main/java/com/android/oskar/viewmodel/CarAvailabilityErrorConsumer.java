/*
 * Passes errors from an RxJava stream to CarAvailabilityViewModel.postError and serves as the
 * error half of a subscribe call.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class CarAvailabilityErrorConsumer implements Consumer {
    private final CarAvailabilityViewModel viewModel;

    private CarAvailabilityErrorConsumer(CarAvailabilityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(CarAvailabilityViewModel viewModel) {
        return new CarAvailabilityErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // The cast to Throwable fails with ClassCastException for any other argument type.
        viewModel.postError((Throwable) throwable);
    }
}
