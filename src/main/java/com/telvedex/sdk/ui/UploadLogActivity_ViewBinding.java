/*
 * Connects UploadLogActivity to its layout. The constructor binds the log details edit text and
 * hooks the cancel and send buttons to clickedCancel and uploadLog through debouncing listeners.
 * Both button views are kept in fields so unbind can remove their listeners. unbind also clears
 * the text field and can succeed only once.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontEditText;

public class UploadLogActivity_ViewBinding implements Unbinder {
  private UploadLogActivity target;

  private View cancelButton;
  private View sendLogButton;

  public UploadLogActivity_ViewBinding(final UploadLogActivity target, View source) {
    this.target = target;

    View view;
    target.logDetail = Utils.findRequiredViewAsType(source, R.id.log_details, "field 'logDetail'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'clickedCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCancel();
      }
    });
    // The local view variable is reused for the second button, so each button's own field is what
    // unbind relies on.
    view = Utils.findRequiredView(source, R.id.button_send_log, "method 'uploadLog'");
    sendLogButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadLog();
      }
    });
  }

  public void unbind() {
    UploadLogActivity target = this.target;
    // target was set to null by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logDetail = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    sendLogButton.setOnClickListener(null);
    sendLogButton = null;
  }
}
