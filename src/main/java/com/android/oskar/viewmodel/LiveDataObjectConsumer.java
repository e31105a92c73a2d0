package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class LiveDataObjectConsumer<T> implements Consumer<T> {
  private final android.arch.lifecycle.m target;

  private LiveDataObjectConsumer(android.arch.lifecycle.m target) {
    this.target = target;
  }

  @Override
  public void accept(T t) {
    target.a(t);
  }

  public static <T> Consumer<T> create(android.arch.lifecycle.m target) {
    return new LiveDataObjectConsumer<T>(target);
  }
}
