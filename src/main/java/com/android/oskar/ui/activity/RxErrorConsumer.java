/*
 * Shared RxJava error consumer that logs only OnErrorNotImplementedException at debug level. It
 * silently drops every other error and never rethrows.
 */
package com.android.oskar.ui.activity;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class RxErrorConsumer implements Consumer {
  private static final RxErrorConsumer INSTANCE = new RxErrorConsumer();

  private RxErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override public void accept(Object o) throws Exception {
    // Any value that is not a Throwable fails this cast with ClassCastException.
    Throwable throwable = (Throwable) o;
    if (throwable instanceof OnErrorNotImplementedException) {
      Timber.d(throwable);
    }
  }
}
