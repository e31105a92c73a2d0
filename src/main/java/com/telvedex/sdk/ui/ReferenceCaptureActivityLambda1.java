/*
 * Handles a tap on a reference ID autocomplete suggestion. It takes focus and the soft keyboard
 * away from the entry field, then passes the trimmed entry text and the tapped row's returned ID
 * to populateAssetMappingData on the held activity.
 */
package com.telvedex.sdk.ui;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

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
    // Clearing focus before hiding the keyboard stops the entry field from bringing it straight
    // back.
    arg$1.referenceIdEntry.clearFocus();
    InputMethodManager inputMethodManager =
            (InputMethodManager) arg$1.getSystemService(Activity.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(
            arg$1.referenceIdEntry.getWindowToken(), 0);

    // A null returned ID becomes an empty string, so populateAssetMappingData always gets a
    // non-null second argument.
    String s = arg$1.autocompleteAdapter.getReturnedId(position) != null ? arg$1.autocompleteAdapter.getReturnedId(position) : "";
    arg$1.populateAssetMappingData(arg$1.referenceIdEntry.getText().toString().trim(), s);
  }
}
