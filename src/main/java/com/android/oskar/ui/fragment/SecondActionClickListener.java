package com.android.oskar.ui.fragment;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
  private final DriverLicenseFragment owner;

  private SecondActionClickListener(DriverLicenseFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(DriverLicenseFragment owner) {
    return new SecondActionClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.showBirthdayPicker();
  }
}
