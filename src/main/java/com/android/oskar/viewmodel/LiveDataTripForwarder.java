/*
 * Relays every emitted Trip to a MutableLiveData through postValue, so the call is valid off the
 * main thread. Observers then see the newest trip posted, not each one.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.Trip;

import io.reactivex.functions.Consumer;

final class LiveDataTripForwarder implements Consumer<Trip> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataTripForwarder(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(Trip t) {
    target.postValue(t);
  }

  public static Consumer<Trip> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataTripForwarder(target);
  }
}
