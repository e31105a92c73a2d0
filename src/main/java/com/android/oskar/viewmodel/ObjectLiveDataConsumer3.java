/*
 * Generic consumer that passes each received item straight to postValue on the MutableLiveData it
 * was created with.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

final class ObjectLiveDataConsumer3 implements Consumer {
  private final MutableLiveData liveData;

  private ObjectLiveDataConsumer3(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // No cast is made, so the LiveData's consumers must handle whatever type arrives here.
    liveData.postValue(obj);
  }

  public static Consumer create(MutableLiveData liveData) {
    return new ObjectLiveDataConsumer3(liveData);
  }
}
