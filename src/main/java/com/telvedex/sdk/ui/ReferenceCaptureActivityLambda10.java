/*
 * Receives a list of string pairs and looks for the first pair whose first value equals the
 * captured text. A match maps the text to that pair's second value. With no match, the text goes
 * to processAssetAndCheckInDialog with no mapping.
 */
package com.telvedex.sdk.ui;

import android.support.v4.util.Pair;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ReferenceCaptureActivityLambda10 implements Consumer {
  private final ReferenceCaptureActivity arg$1;
  private final String arg$2;

  private ReferenceCaptureActivityLambda10(ReferenceCaptureActivity activity, String text) {
    this.arg$1 = activity;
    this.arg$2 = text;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity, String text) {
    return new ReferenceCaptureActivityLambda10(activity, text);
  }

  @Override
  public void accept(Object value) throws Exception {
    // The value must be a List of Pair, or the cast throws ClassCastException; an empty list goes
    // straight to the fallback.
    for (Pair<String, String> pair : (List<Pair<String, String>>) value) {
        if (pair.first.equals(this.arg$2)) {
            this.arg$1.populateAssetMappingData(this.arg$2, pair.second);
            // Returning here keeps the no-match fallback from also running after a match.
            return;
        }
    }
    this.arg$1.processAssetAndCheckInDialog(this.arg$2, null);
  }
}
