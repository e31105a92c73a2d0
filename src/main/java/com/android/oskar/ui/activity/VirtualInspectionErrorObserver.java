/*
 * Observer that routes each Record360ViewModel error to VirtualInspectionActivity.showStartError.
 * That method ignores the value, shows a failure toast and leaves the session through
 * returnToStart.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.error.UiHandledException;

final class VirtualInspectionErrorObserver implements android.arch.lifecycle.Observer {
  private final VirtualInspectionActivity activity;

  public static android.arch.lifecycle.Observer create(
      VirtualInspectionActivity activity) {
    return new VirtualInspectionErrorObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showStartError((UiHandledException) value);
  }

  private VirtualInspectionErrorObserver(VirtualInspectionActivity activity) {
    this.activity = activity;
  }
}
