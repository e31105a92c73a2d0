/*
 * Pushes each DriverLicense from an RxJava stream into a MutableLiveData via postValue, so it can
 * be called off the main thread. Posts made in quick succession collapse to the latest.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.DriverLicense;

import io.reactivex.functions.Consumer;

final class LiveDataLicenseConsumer implements Consumer<DriverLicense> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataLicenseConsumer(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(DriverLicense t) {
    target.postValue(t);
  }

  public static Consumer<DriverLicense> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataLicenseConsumer(target);
  }
}
