/*
 * Posts each emitted DriverLicense into a MutableLiveData using postValue. Observers get the value
 * on the main thread even when accept runs on a background scheduler.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.DriverLicense;

import io.reactivex.functions.Consumer;

final class DriverLicenseLiveDataConsumer implements Consumer {
  private final MutableLiveData liveData;

  private DriverLicenseLiveDataConsumer(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // A non-DriverLicense item fails the cast. Rapid successive posts keep only the last.
    liveData.postValue(((DriverLicense) obj));
  }

  public static Consumer create(MutableLiveData liveData) {
    return new DriverLicenseLiveDataConsumer(liveData);
  }
}
