package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.DriverLicense;

import io.reactivex.functions.Consumer;

final class DriverLicenseLiveDataConsumer implements Consumer {
  private final m liveData;

  private DriverLicenseLiveDataConsumer(m liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    liveData.a(((DriverLicense) obj));
  }

  public static Consumer create(m liveData) {
    return new DriverLicenseLiveDataConsumer(liveData);
  }
}
