/*
 * Adapts the auth view model into an RxJava error callback: every Throwable handed to accept is
 * passed straight to the view model's postError.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AuthErrorConsumer2 implements Consumer<Throwable> {
  private final AuthViewModel viewModel;

  private AuthErrorConsumer2(AuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.postError(t);
  }

  public static Consumer<Throwable> create(AuthViewModel viewModel) {
    return new AuthErrorConsumer2(viewModel);
  }
}
