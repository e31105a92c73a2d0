/*
 * Posts each emitted InsuranceInfo into a MutableLiveData via postValue. The update therefore
 * reaches observers on the main thread regardless of which thread calls accept.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.InsuranceInfo;

import io.reactivex.functions.Consumer;

final class InsuranceInfoLiveDataConsumer implements Consumer {
  private final MutableLiveData liveData;

  private InsuranceInfoLiveDataConsumer(MutableLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    // A non-InsuranceInfo item fails the cast. Several posts before dispatch keep only the last.
    liveData.postValue(((InsuranceInfo) obj));
  }

  public static Consumer create(MutableLiveData liveData) {
    return new InsuranceInfoLiveDataConsumer(liveData);
  }
}
