package com.android.oskar.ui.activity;

final class StartObjectObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartObjectObserver(activity);
  }

  @Override public void onChanged(Object value) {
    StartActivity.access$3400(this.activity, value);
  }

  private StartObjectObserver(StartActivity activity) {
    this.activity = activity;
  }
}
