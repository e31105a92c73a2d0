/*
 * Finds ModuleFragment's three bound views by id in the inflated layout and assigns them, failing
 * at once if any is missing or of the wrong type. unbind nulls them so the fragment stops holding
 * the view tree.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontTextView;

public class ModuleFragment_ViewBinding implements Unbinder {
  private ModuleFragment target;

  public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message if the view is absent or has
    // another type.
    target.label = Utils.findRequiredViewAsType(source, R.id.fragment_label, "field 'label'", FontTextView.class);
    target.pdfProgressBar = Utils.findRequiredViewAsType(source, R.id.pdf_progress, "field 'pdfProgressBar'", ProgressBar.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", FontButton.class);
  }

  @Override
  public void unbind() {
    ModuleFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.pdfProgressBar = null;
    target.retryButton = null;
  }
}
