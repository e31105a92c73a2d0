/*
 * Wraps a BankAccountViewModel so that an RxJava stream's error signal is forwarded to its
 * postError method.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class BankAccountSaveErrorConsumer implements Consumer {
    private final BankAccountViewModel viewModel;

    private BankAccountSaveErrorConsumer(BankAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(BankAccountViewModel viewModel) {
        return new BankAccountSaveErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // Works the same way as BankAccountLoadErrorConsumer: it casts to Throwable and then
        // forwards the error with no filtering or logging.
        viewModel.postError((Throwable) throwable);
    }
}
