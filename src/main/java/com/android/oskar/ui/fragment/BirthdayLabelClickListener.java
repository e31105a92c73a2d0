package com.android.oskar.ui.fragment;

import android.view.View;

/**
 * Click handler that, like BirthdayClickListener, opens the birthday picker through
 * showBirthdayPicker on its fragment, without using the clicked view.
 */
final class BirthdayLabelClickListener implements View.OnClickListener {
  private final DriverLicenseFragment owner;

  private BirthdayLabelClickListener(DriverLicenseFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(DriverLicenseFragment owner) {
    return new BirthdayLabelClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.showBirthdayPicker();
  }
}
