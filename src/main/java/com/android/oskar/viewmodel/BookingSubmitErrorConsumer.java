/*
 * Another BookingViewModel error adapter, whose accept casts the RxJava error to Throwable and
 * calls postError on the held view model.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BookingSubmitErrorConsumer implements Consumer {
    private final BookingViewModel viewModel;

    private BookingSubmitErrorConsumer(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BookingViewModel viewModel) {
        return new BookingSubmitErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // The view model reference is fixed at creation, so the errors go to the instance that was
        // passed to create.
        viewModel.postError((Throwable) throwable);
    }
}
