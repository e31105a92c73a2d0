package com.telvedex.sdk.ui;

import com.telvedex.sdk.network.UserResponse;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda4 implements Consumer {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda4(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda4(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    ReferenceCaptureActivity._lambda$onResume$3(this.arg$1, (UserResponse)value);
  }
}
