package com.android.oskar.ui.fragment;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
  private final DriverLicenseFragment owner;

  private ActionClickListener(DriverLicenseFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(DriverLicenseFragment owner) {
    return new ActionClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.showBirthdayPicker();
  }
}
