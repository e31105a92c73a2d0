/*
 * Posts each InsuranceInfo a stream emits into a MutableLiveData through postValue. Observers get
 * it later on the main thread. If several arrive before then, only the last one is delivered.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.InsuranceInfo;

import io.reactivex.functions.Consumer;

final class LiveDataInsuranceConsumer implements Consumer<InsuranceInfo> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataInsuranceConsumer(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(InsuranceInfo t) {
    target.postValue(t);
  }

  public static Consumer<InsuranceInfo> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataInsuranceConsumer(target);
  }
}
