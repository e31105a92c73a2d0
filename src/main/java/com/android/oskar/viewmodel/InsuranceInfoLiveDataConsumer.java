package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.InsuranceInfo;

import io.reactivex.functions.Consumer;

final class InsuranceInfoLiveDataConsumer implements Consumer {
  private final m liveData;

  private InsuranceInfoLiveDataConsumer(m liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    liveData.a(((InsuranceInfo) obj));
  }

  public static Consumer create(m liveData) {
    return new InsuranceInfoLiveDataConsumer(liveData);
  }
}
