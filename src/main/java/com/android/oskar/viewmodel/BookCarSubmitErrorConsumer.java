/*
 * Second error adapter for BookCarViewModel, whose accept hands the Throwable to postError just as
 * BookCarErrorConsumer does.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BookCarSubmitErrorConsumer implements Consumer {
    private final BookCarViewModel viewModel;

    private BookCarSubmitErrorConsumer(BookCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BookCarViewModel viewModel) {
        return new BookCarSubmitErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // The cast narrows the raw Object parameter to Throwable and throws ClassCastException for
        // any other type.
        viewModel.postError((Throwable) throwable);
    }
}
