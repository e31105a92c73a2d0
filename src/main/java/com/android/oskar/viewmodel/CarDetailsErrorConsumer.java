/*
 * Forwards RxJava error notifications to CarDetailsViewModel.postError, so a failed stream is
 * reported through the view model.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class CarDetailsErrorConsumer implements Consumer {
    private final CarDetailsViewModel viewModel;

    private CarDetailsErrorConsumer(CarDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(CarDetailsViewModel viewModel) {
        return new CarDetailsErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        viewModel.postError((Throwable) throwable);
    }
}
