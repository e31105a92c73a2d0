package com.telvedex.sdk.ui;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda5 implements Consumer {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda5(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda5(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    ReferenceCaptureActivity._lambda$onResume$4(this.arg$1, (Throwable)value);
  }
}
