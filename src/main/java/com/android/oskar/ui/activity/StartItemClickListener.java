package com.android.oskar.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class StartItemClickListener implements AdapterView.OnItemClickListener {
  private final StartActivity activity;

  public static AdapterView.OnItemClickListener create(
      StartActivity activity) {
    return new StartItemClickListener(activity);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    StartActivity.access$3200(this.activity, parent, view, position, id);
  }

  private StartItemClickListener(StartActivity activity) {
    this.activity = activity;
  }
}
