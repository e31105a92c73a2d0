package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import io.reactivex.functions.Consumer;

final class StringLiveDataConsumer implements Consumer {
  private final m liveData;

  private StringLiveDataConsumer(m liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    liveData.a(((String) obj));
  }

  public static Consumer create(m liveData) {
    return new StringLiveDataConsumer(liveData);
  }
}
