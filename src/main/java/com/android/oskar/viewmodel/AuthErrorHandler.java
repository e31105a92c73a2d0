/*
 * Lets an auth view model serve as an RxJava error callback by passing each Throwable to its
 * postError method without any filtering.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AuthErrorHandler implements Consumer<Throwable> {
  private final AuthViewModel viewModel;

  private AuthErrorHandler(AuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.postError(t);
  }

  public static Consumer<Throwable> create(AuthViewModel viewModel) {
    return new AuthErrorHandler(viewModel);
  }
}
