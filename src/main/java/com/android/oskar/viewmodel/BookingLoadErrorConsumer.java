/*
 * Error callback for BookingViewModel streams, which hands the received Throwable to postError
 * unchanged.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BookingLoadErrorConsumer implements Consumer {
    private final BookingViewModel viewModel;

    private BookingLoadErrorConsumer(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BookingViewModel viewModel) {
        return new BookingLoadErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // Same body as the other booking error consumers, and the cast fails for input that is not
        // a Throwable.
        viewModel.postError((Throwable) throwable);
    }
}
