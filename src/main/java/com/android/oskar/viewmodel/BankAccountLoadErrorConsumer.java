/*
 * Adapts an RxJava error callback so that a stream failure is passed to
 * BankAccountViewModel.postError.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BankAccountLoadErrorConsumer implements Consumer {
    private final BankAccountViewModel viewModel;

    private BankAccountLoadErrorConsumer(BankAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BankAccountViewModel viewModel) {
        return new BankAccountLoadErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // The cast throws ClassCastException for input that is not a Throwable; any other error
        // reaches the view model unchanged.
        viewModel.postError((Throwable) throwable);
    }
}
