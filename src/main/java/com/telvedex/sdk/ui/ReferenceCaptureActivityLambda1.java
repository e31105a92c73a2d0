package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

final class ReferenceCaptureActivityLambda1 implements AdapterView.OnItemClickListener {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda1(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static AdapterView.OnItemClickListener lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda1(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    ReferenceCaptureActivity._lambda$onCreate$0(this.arg$1, parent, view, position, id);
  }
}
