package com.android.oskar.viewmodel;

import com.android.oskar.data.Trip;

import io.reactivex.functions.Consumer;

final class LiveDataTripForwarder implements Consumer<Trip> {
  private final android.arch.lifecycle.m target;

  private LiveDataTripForwarder(android.arch.lifecycle.m target) {
    this.target = target;
  }

  @Override
  public void accept(Trip t) {
    target.a(t);
  }

  public static Consumer<Trip> create(android.arch.lifecycle.m target) {
    return new LiveDataTripForwarder(target);
  }
}
