/*
 * ButterKnife binding that looks up the fragment's list and upload button in the inflated view and
 * routes clicks on the button to upload(). Lookups fail with an exception when a required id is
 * missing. unbind undoes both the field assignments and the click listener, and calling it twice
 * throws.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;

public class CompletionFragment_ViewBinding implements Unbinder {
  private CompletionFragment target;

  /**
   * Holds the upload button view so unbind can detach its click listener.
   */
  private View view2131886533;

  public CompletionFragment_ViewBinding(final CompletionFragment target, View source) {
    this.target = target;

    View view;
    target.completionList = Utils.findRequiredViewAsType(source, R.id.completion_list, "field 'completionList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.upload_button, "field 'uploadButton' and method 'upload'");
    target.uploadButton = Utils.castView(view, R.id.upload_button, "field 'uploadButton'", LinearLayout.class);
    view2131886533 = view;
    // The debouncing listener drops rapid repeat taps before they reach upload().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind() {
    CompletionFragment target = this.target;
    // A null target means unbind already ran; the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completionList = null;
    target.uploadButton = null;

    view2131886533.setOnClickListener(null);
    view2131886533 = null;
  }
}
