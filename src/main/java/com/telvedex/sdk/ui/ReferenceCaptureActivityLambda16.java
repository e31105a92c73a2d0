package com.telvedex.sdk.ui;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda16 implements Consumer {
  private final ReferenceCaptureActivity arg$1;
  private final String arg$2;

  private ReferenceCaptureActivityLambda16(ReferenceCaptureActivity activity, String text) {
    this.arg$1 = activity;
    this.arg$2 = text;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity, String text) {
    return new ReferenceCaptureActivityLambda16(activity, text);
  }

  @Override
  public void accept(Object value) throws Exception {
    ReferenceCaptureActivity._lambda$populateAssetMappingData$16(this.arg$1, this.arg$2, (String)value);
  }
}
