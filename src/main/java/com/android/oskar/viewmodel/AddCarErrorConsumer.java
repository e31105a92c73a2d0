/*
 * Adapts an RxJava error callback so that a failed stream is handed to the add-car view model's
 * postError.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AddCarErrorConsumer implements Consumer {
    private final AddCarViewModel viewModel;

    private AddCarErrorConsumer(AddCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(AddCarViewModel viewModel) {
        return new AddCarErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        viewModel.postError((Throwable) throwable);
    }
}
