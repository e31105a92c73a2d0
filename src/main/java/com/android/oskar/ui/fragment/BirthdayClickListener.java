/*
 * Click handler that ignores which view was clicked and calls showBirthdayPicker on the
 * driver-license fragment it was created with.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class BirthdayClickListener implements View.OnClickListener {
  private final DriverLicenseFragment owner;

  private BirthdayClickListener(DriverLicenseFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(DriverLicenseFragment owner) {
    return new BirthdayClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.showBirthdayPicker();
  }
}
