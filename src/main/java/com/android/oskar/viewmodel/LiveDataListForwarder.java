/*
 * Relays every list a stream emits to a MutableLiveData with postValue. Element type T is enforced
 * only on the Consumer side, since the target field is raw.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

import java.util.List;

final class LiveDataListForwarder<T> implements Consumer<List<T>> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataListForwarder(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(List<T> t) {
    target.postValue(t);
  }

  public static <T> Consumer<List<T>> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataListForwarder<T>(target);
  }
}
