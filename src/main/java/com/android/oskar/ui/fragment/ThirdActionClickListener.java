/*
 * Click listener that forwards every click, together with the clicked view, to the owning
 * DriverLicenseFragment's onThirdActionClick method.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class ThirdActionClickListener implements View.OnClickListener {
  private final DriverLicenseFragment owner;

  private ThirdActionClickListener(DriverLicenseFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(DriverLicenseFragment owner) {
    return new ThirdActionClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.onThirdActionClick(view);
  }
}
