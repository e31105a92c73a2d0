package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class LiveDataErrorConsumer implements Consumer<Throwable> {
  private final android.arch.lifecycle.m target;

  private LiveDataErrorConsumer(android.arch.lifecycle.m target) {
    this.target = target;
  }

  @Override
  public void accept(Throwable t) {
    target.a(t);
  }

  public static Consumer<Throwable> create(android.arch.lifecycle.m target) {
    return new LiveDataErrorConsumer(target);
  }
}
