/*
 * Posts each emitted String into a MutableLiveData via postValue. Observers receive it on the main
 * thread, and only the last of several quick posts.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class LiveDataStringConsumer implements Consumer<String> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataStringConsumer(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(String t) {
    target.postValue(t);
  }

  public static Consumer<String> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataStringConsumer(target);
  }
}
