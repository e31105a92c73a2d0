/*
 * Posts each emitted String into a MutableLiveData through postValue. This lets accept run on any
 * thread while observers run on the main thread.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

final class StringLiveDataConsumer implements Consumer {
  private final MutableLiveData liveData;

  private StringLiveDataConsumer(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // A non-String item fails the cast; a null value passes through as null.
    liveData.postValue(((String) obj));
  }

  public static Consumer create(MutableLiveData liveData) {
    return new StringLiveDataConsumer(liveData);
  }
}
