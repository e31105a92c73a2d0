/*
 * Pushes each emitted String into the MutableLiveData it holds via postValue. The value is
 * therefore delivered to observers on the main thread.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

final class StringLiveDataConsumer3 implements Consumer {
  private final MutableLiveData liveData;

  private StringLiveDataConsumer3(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // Items that are not Strings fail this cast with ClassCastException.
    liveData.postValue(((String) obj));
  }

  public static Consumer create(MutableLiveData liveData) {
    return new StringLiveDataConsumer3(liveData);
  }
}
