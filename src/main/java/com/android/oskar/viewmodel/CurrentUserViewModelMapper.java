/*
 * Stateless RxJava Function, shared through one static INSTANCE, that maps each item through
 * CurrentUserViewModel.toEmptyCard.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Function;

final class CurrentUserViewModelMapper implements Function {
  private static final CurrentUserViewModelMapper INSTANCE = new CurrentUserViewModelMapper();

  private CurrentUserViewModelMapper() {}

  @Override
  public Object apply(Object obj) throws Exception {
    // The item is passed uncast, so toEmptyCard decides which types it accepts.
    return CurrentUserViewModel.toEmptyCard(obj);
  }

  public static Function getInstance() {
    return INSTANCE;
  }
}
