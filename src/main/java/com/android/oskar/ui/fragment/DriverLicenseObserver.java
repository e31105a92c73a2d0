/*
 * Lifecycle observer that hands each emitted value, cast to DriverLicense, to the owning
 * DriverLicenseFragment's populate method; a value of any other type fails with
 * ClassCastException.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.DriverLicense;

final class DriverLicenseObserver implements Observer {
  private final DriverLicenseFragment owner;

  private DriverLicenseObserver(DriverLicenseFragment owner) {
    this.owner = owner;
  }

  public static Observer create(DriverLicenseFragment owner) {
    return new DriverLicenseObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.populate((DriverLicense) result);
  }
}
