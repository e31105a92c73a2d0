package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class LiveDataStringConsumer implements Consumer<String> {
  private final android.arch.lifecycle.m target;

  private LiveDataStringConsumer(android.arch.lifecycle.m target) {
    this.target = target;
  }

  @Override
  public void accept(String t) {
    target.a(t);
  }

  public static Consumer<String> create(android.arch.lifecycle.m target) {
    return new LiveDataStringConsumer(target);
  }
}
