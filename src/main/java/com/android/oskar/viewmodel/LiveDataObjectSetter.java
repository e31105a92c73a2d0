/*
 * Despite its name, it calls postValue, not setValue, so it may run on any thread and delivers
 * each emitted value asynchronously.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class LiveDataObjectSetter<T> implements Consumer<T> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataObjectSetter(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(T t) {
    target.postValue(t);
  }

  public static <T> Consumer<T> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataObjectSetter<T>(target);
  }
}
