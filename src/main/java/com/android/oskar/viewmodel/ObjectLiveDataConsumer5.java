/*
 * Posts each emitted item, with its type unchecked, into the captured MutableLiveData. Each create
 * call returns a new consumer.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

final class ObjectLiveDataConsumer5 implements Consumer {
  private final MutableLiveData liveData;

  private ObjectLiveDataConsumer5(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // postValue queues delivery to the main thread, and a newer post replaces one still pending.
    liveData.postValue(obj);
  }

  public static Consumer create(MutableLiveData liveData) {
    return new ObjectLiveDataConsumer5(liveData);
  }
}
