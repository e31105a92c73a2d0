package com.android.oskar.viewmodel;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class LiveDataBitmapConsumer implements Consumer<Bitmap> {
  private final android.arch.lifecycle.m target;

  private LiveDataBitmapConsumer(android.arch.lifecycle.m target) {
    this.target = target;
  }

  @Override
  public void accept(Bitmap t) {
    target.a(t);
  }

  public static Consumer<Bitmap> create(android.arch.lifecycle.m target) {
    return new LiveDataBitmapConsumer(target);
  }
}
