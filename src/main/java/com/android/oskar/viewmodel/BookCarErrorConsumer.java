/*
 * Forwards RxJava error notifications to BookCarViewModel.postError, so a stream failure reaches
 * the view model.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BookCarErrorConsumer implements Consumer {
    private final BookCarViewModel viewModel;

    private BookCarErrorConsumer(BookCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BookCarViewModel viewModel) {
        return new BookCarErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // An argument that is not a Throwable fails the cast with ClassCastException.
        viewModel.postError((Throwable) throwable);
    }
}
