package com.android.oskar.viewmodel;

import com.android.oskar.data.DriverLicense;

import io.reactivex.functions.Consumer;

final class LiveDataLicenseConsumer implements Consumer<DriverLicense> {
  private final android.arch.lifecycle.m target;

  private LiveDataLicenseConsumer(android.arch.lifecycle.m target) {
    this.target = target;
  }

  @Override
  public void accept(DriverLicense t) {
    target.a(t);
  }

  public static Consumer<DriverLicense> create(android.arch.lifecycle.m target) {
    return new LiveDataLicenseConsumer(target);
  }
}
