/*
 * Pushes each Trip a stream emits into a MutableLiveData with postValue, letting background work
 * update observers. Posts that arrive before the main thread runs collapse to the latest.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.Trip;

import io.reactivex.functions.Consumer;

final class LiveDataTripConsumer implements Consumer<Trip> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataTripConsumer(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(Trip t) {
    target.postValue(t);
  }

  public static Consumer<Trip> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataTripConsumer(target);
  }
}
