/*
 * Relays RxJava error signals to BookingViewModel.postError, so a failing subscription reports
 * through the view model.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BookingUpdateErrorConsumer implements Consumer {
    private final BookingViewModel viewModel;

    private BookingUpdateErrorConsumer(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BookingViewModel viewModel) {
        return new BookingUpdateErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // ClassCastException is thrown here if the argument is not a Throwable.
        viewModel.postError((Throwable) throwable);
    }
}
