/*
 * Relays each error from an RxJava stream into a MutableLiveData via postValue, which is safe to
 * call from background threads. Several quick posts yield only the latest.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class LiveDataErrorForwarder implements Consumer<Throwable> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataErrorForwarder(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(Throwable t) {
    target.postValue(t);
  }

  public static Consumer<Throwable> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataErrorForwarder(target);
  }
}
