package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import io.reactivex.functions.Consumer;

final class StringLiveDataConsumer3 implements Consumer {
  private final m liveData;

  private StringLiveDataConsumer3(m liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    liveData.a(((String) obj));
  }

  public static Consumer create(m liveData) {
    return new StringLiveDataConsumer3(liveData);
  }
}
