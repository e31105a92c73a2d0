/*
 * Observer that passes each emitted list of predictions to StartActivity.showPredictions as a raw
 * List, without checking its element type.
 */
package com.android.oskar.ui.activity;

import java.util.List;

final class StartListObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartListObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showPredictions((List) value);
  }

  private StartListObserver(StartActivity activity) {
    this.activity = activity;
  }
}
