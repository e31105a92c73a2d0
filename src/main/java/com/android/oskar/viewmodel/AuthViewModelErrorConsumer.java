/*
 * Adapts AuthViewModel.postError to RxJava's Consumer<Throwable>, so an error from a stream goes
 * to the view model passed to create.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AuthViewModelErrorConsumer implements Consumer<Throwable> {

    private final AuthViewModel viewModel;

    private AuthViewModelErrorConsumer(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The private constructor leaves this factory as the only way to build one.
     */
    public static Consumer<Throwable> create(AuthViewModel viewModel) {
        return new AuthViewModelErrorConsumer(viewModel);
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.postError(throwable);
    }
}
