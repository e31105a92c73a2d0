/*
 * Handles the result of an asset mapping lookup for the captured text. A non-null result goes
 * straight on as the mapping value. A null result opens a yes/no dialog, where yes continues with
 * no mapping and no just closes the dialog.
 */
package com.telvedex.sdk.ui;

import android.support.v7.app.AlertDialog;
import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontLoader;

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
    // Null means no mapping was found; the user chooses whether to go on without one.
    if (value == null) {
        new AlertDialog.Builder(this.arg$1)
                .setTitle(FontLoader.spannableOf(this.arg$1.getString(R.string.data_mapping_error_title)))
                .setMessage(FontLoader.spannableOf(this.arg$1.getString(R.string.data_mapping_error_message)))
                .setPositiveButton(FontLoader.spannableOf(this.arg$1.getString(R.string.yes)),
                        ReferenceCaptureActivityLambda28.lambdaFactory$(this.arg$1, this.arg$2))
                .setNegativeButton(FontLoader.spannableOf(this.arg$1.getString(R.string.no)), null).show();
    } else {
        // The value must be a String here, or the cast throws.
        this.arg$1.processAssetAndCheckInDialog(this.arg$2, (String) value);
    }
  }
}
