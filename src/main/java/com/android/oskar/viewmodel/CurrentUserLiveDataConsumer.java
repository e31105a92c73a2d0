package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserLiveDataConsumer implements Consumer {
  private final m liveData;

  private CurrentUserLiveDataConsumer(m liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    liveData.a(((CurrentUser) obj));
  }

  public static Consumer create(m liveData) {
    return new CurrentUserLiveDataConsumer(liveData);
  }
}
