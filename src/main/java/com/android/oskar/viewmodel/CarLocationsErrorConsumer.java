/*
 * Error adapter that sends a Throwable from an RxJava stream to CarLocationsViewModel.postError.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class CarLocationsErrorConsumer implements Consumer {
    private final CarLocationsViewModel viewModel;

    private CarLocationsErrorConsumer(CarLocationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(CarLocationsViewModel viewModel) {
        return new CarLocationsErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // For any other type the cast throws ClassCastException, which is raised inside the error
        // callback itself.
        viewModel.postError((Throwable) throwable);
    }
}
