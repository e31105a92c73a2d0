/*
 * Routes a Throwable received as an RxJava Consumer to postError on the AuthViewModel given to
 * create, with the same body as AuthViewModelErrorConsumer.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AuthViewModelFailureConsumer implements Consumer<Throwable> {

    private final AuthViewModel viewModel;

    private AuthViewModelFailureConsumer(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer<Throwable> create(AuthViewModel viewModel) {
        return new AuthViewModelFailureConsumer(viewModel);
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.postError(throwable);
    }
}
