/*
 * Adapts an RxJava Consumer so that stream errors are passed to BookingViewModel.postError.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BookingErrorConsumer implements Consumer {
    private final BookingViewModel viewModel;

    private BookingErrorConsumer(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BookingViewModel viewModel) {
        return new BookingErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // The raw Object parameter is cast to Throwable, and any other type raises
        // ClassCastException.
        viewModel.postError((Throwable) throwable);
    }
}
