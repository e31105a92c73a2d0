package com.telvedex.sdk.ui;

import com.telvedex.sdk.network.AssetResponse;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda22 implements Consumer {
  private final ReferenceCaptureActivity arg$1;
  private final String arg$2;
  private final String arg$3;

  private ReferenceCaptureActivityLambda22(ReferenceCaptureActivity activity, String text, String otherText) {
    this.arg$1 = activity;
    this.arg$2 = text;
    this.arg$3 = otherText;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity, String text, String otherText) {
    return new ReferenceCaptureActivityLambda22(activity, text, otherText);
  }

  @Override
  public void accept(Object value) throws Exception {
    ReferenceCaptureActivity._lambda$processAssetAndCheckInDialog$26(this.arg$1, this.arg$2, this.arg$3, (AssetResponse)value);
  }
}
