/*
 * Sends each emitted Car into a MutableLiveData with postValue, so background streams can feed
 * observers. Rapid posts before the main thread runs deliver only the last.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.Car;

import io.reactivex.functions.Consumer;

final class LiveDataCarConsumer implements Consumer<Car> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataCarConsumer(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(Car t) {
    target.postValue(t);
  }

  public static Consumer<Car> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataCarConsumer(target);
  }
}
