/*
 * Pushes each emitted Bitmap into a MutableLiveData through postValue. That call works off the
 * main thread, and values posted faster than the main thread runs collapse to the latest one.
 */
package com.android.oskar.viewmodel;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class LiveDataBitmapConsumer implements Consumer<Bitmap> {
  private final android.arch.lifecycle.MutableLiveData target;

  private LiveDataBitmapConsumer(android.arch.lifecycle.MutableLiveData target) {
    this.target = target;
  }

  @Override
  public void accept(Bitmap t) {
    target.postValue(t);
  }

  public static Consumer<Bitmap> create(android.arch.lifecycle.MutableLiveData target) {
    return new LiveDataBitmapConsumer(target);
  }
}
