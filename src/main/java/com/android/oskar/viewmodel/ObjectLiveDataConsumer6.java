/*
 * Hands every received item directly to postValue on the MutableLiveData it holds, without any
 * cast or conversion.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

final class ObjectLiveDataConsumer6 implements Consumer {
  private final MutableLiveData liveData;

  private ObjectLiveDataConsumer6(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // Observers get the value on the main thread, and only the latest pending value is delivered.
    liveData.postValue(obj);
  }

  public static Consumer create(MutableLiveData liveData) {
    return new ObjectLiveDataConsumer6(liveData);
  }
}
