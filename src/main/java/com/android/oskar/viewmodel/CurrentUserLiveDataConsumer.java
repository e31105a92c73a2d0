/*
 * Posts each emitted CurrentUser into a MutableLiveData through postValue. The value therefore
 * reaches observers on the main thread whichever thread calls accept.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserLiveDataConsumer implements Consumer {
  private final MutableLiveData liveData;

  private CurrentUserLiveDataConsumer(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // A non-CurrentUser item fails the cast. Several quick posts collapse into the last one.
    liveData.postValue(((CurrentUser) obj));
  }

  public static Consumer create(MutableLiveData liveData) {
    return new CurrentUserLiveDataConsumer(liveData);
  }
}
