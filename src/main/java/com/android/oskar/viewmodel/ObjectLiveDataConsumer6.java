package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import io.reactivex.functions.Consumer;

final class ObjectLiveDataConsumer6 implements Consumer {
  private final m liveData;

  private ObjectLiveDataConsumer6(m liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    liveData.a(obj);
  }

  public static Consumer create(m liveData) {
    return new ObjectLiveDataConsumer6(liveData);
  }
}
