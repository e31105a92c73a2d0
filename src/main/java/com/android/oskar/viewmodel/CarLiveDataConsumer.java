package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.Car;

import io.reactivex.functions.Consumer;

final class CarLiveDataConsumer implements Consumer {
  private final m liveData;

  private CarLiveDataConsumer(m liveData) {
    this.liveData = liveData;
  }

  @Override
  public void accept(Object obj) {
    liveData.a(((Car) obj));
  }

  public static Consumer create(m liveData) {
    return new CarLiveDataConsumer(liveData);
  }
}
