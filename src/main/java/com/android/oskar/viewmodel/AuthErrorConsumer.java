/*
 * Adapts an RxJava error callback so that a failed stream is handed to AuthViewModel.postError.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AuthErrorConsumer implements Consumer {
    private final AuthViewModel viewModel;

    private AuthErrorConsumer(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(AuthViewModel viewModel) {
        return new AuthErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object throwable) {
        // Input must be a Throwable, or the cast fails with ClassCastException inside the error
        // callback.
        viewModel.postError((Throwable) throwable);
    }
}
