/*
 * Pushes each emitted Car into a MutableLiveData. It uses postValue, so the consumer can run on
 * any Rx scheduler and the value is still delivered on the main thread.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.Car;

import io.reactivex.functions.Consumer;

final class CarLiveDataConsumer implements Consumer {
  private final MutableLiveData liveData;

  private CarLiveDataConsumer(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // If several posts arrive before the main thread runs, observers see only the last one.
    liveData.postValue(((Car) obj));
  }

  public static Consumer create(MutableLiveData liveData) {
    return new CarLiveDataConsumer(liveData);
  }
}
