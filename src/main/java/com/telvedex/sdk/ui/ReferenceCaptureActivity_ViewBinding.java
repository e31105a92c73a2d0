/*
 * Connects ReferenceCaptureActivity's view fields to views found by id under a given root, and
 * routes clicks on the continue and torch buttons to activity methods. The constructor looks up
 * each required view. It also keeps the two clickable views in its own fields so that unbind can
 * later detach their listeners. unbind nulls every bound field and can be run once; a second call
 * throws.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontAutocompleteTextView;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontTextView;

public class ReferenceCaptureActivity_ViewBinding implements Unbinder {
  private ReferenceCaptureActivity target;

  private View continueButtonView;

  private View torchButtonView;

  public ReferenceCaptureActivity_ViewBinding(ReferenceCaptureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // is not of the given type. The quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.record360_toolbar, "field 'toolbar'", Record360Toolbar.class);
    target.logoBanner = Utils.findRequiredViewAsType(source, R.id.logo_banner, "field 'logoBanner'", ImageView.class);
    target.recordNameLabel = Utils.findRequiredViewAsType(source, R.id.record_name_label, "field 'recordNameLabel'", FontTextView.class);
    target.referenceIdEntry = Utils.findRequiredViewAsType(source, R.id.reference_id, "field 'referenceIdEntry'", FontAutocompleteTextView.class);
    target.assetAutocompleteProgress = Utils.findRequiredViewAsType(source, R.id.asset_autocomplete_progress, "field 'assetAutocompleteProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'continueClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", FontButton.class);
    continueButtonView = view;
    // The debouncing listener ignores a click that arrives before the one it just accepted has
    // been re-enabled. A quick double tap therefore calls continueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClick(p0);
      }
    });
    target.helpOverlay = Utils.findRequiredViewAsType(source, R.id.help_overlay, "field 'helpOverlay'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.reference_capture_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_torch, "field 'torchButton' and method 'toggleTorch'");
    target.torchButton = Utils.castView(view, R.id.button_torch, "field 'torchButton'", Button.class);
    torchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTorch();
      }
    });
  }

  @Override
  public void unbind() {
    ReferenceCaptureActivity target = this.target;
    // Clearing target before anything else makes unbind single-use: a repeat call finds null and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.logoBanner = null;
    target.recordNameLabel = null;
    target.referenceIdEntry = null;
    target.assetAutocompleteProgress = null;
    target.continueButton = null;
    target.helpOverlay = null;
    target.progressBar = null;
    target.torchButton = null;

    // Listeners are removed through the kept views rather than the activity fields, because those
    // fields were just set to null. Removing them releases the anonymous listeners' reference to
    // the activity.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    torchButtonView.setOnClickListener(null);
    torchButtonView = null;
  }
}
