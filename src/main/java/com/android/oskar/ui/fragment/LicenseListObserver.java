/*
 * Observer that casts each emitted value, unchecked, to a List of State and passes it to the
 * owning DriverLicenseFragment through setStates.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.State;

import java.util.List;

final class LicenseListObserver implements Observer {
  private final DriverLicenseFragment owner;

  private LicenseListObserver(DriverLicenseFragment owner) {
    this.owner = owner;
  }

  public static Observer create(DriverLicenseFragment owner) {
    return new LicenseListObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.setStates((List<State>) result);
  }
}
