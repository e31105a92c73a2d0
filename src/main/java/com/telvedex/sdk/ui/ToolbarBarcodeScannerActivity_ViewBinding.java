/*
 * Finds the scanner activity's torch button, stores it in the activity's field and routes its
 * clicks to toggleTorch through a debouncing listener. unbind clears the field and the listener,
 * and a second unbind throws IllegalStateException.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;

public class ToolbarBarcodeScannerActivity_ViewBinding implements Unbinder {
  private ToolbarBarcodeScannerActivity target;

  private View torchButtonView;

  public ToolbarBarcodeScannerActivity_ViewBinding(final ToolbarBarcodeScannerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_torch, "field 'torchButton' and method 'toggleTorch'");
    target.torchButton = Utils.castView(view, R.id.button_torch, "field 'torchButton'", Button.class);
    // Kept so unbind can detach the listener after the activity's field has been nulled.
    torchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleTorch();
      }
    });
  }

  @Override
  public void unbind() {
    ToolbarBarcodeScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.torchButton = null;

    // Removing the listener releases the anonymous class's captured reference to the activity.
    torchButtonView.setOnClickListener(null);
    torchButtonView = null;
  }
}
