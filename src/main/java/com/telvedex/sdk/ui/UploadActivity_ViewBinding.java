/*
 * Connects UploadActivity to its layout. The constructor finds the list view and two message text
 * views by id and stores them in the activity's fields. It also wires the hide button to
 * hideUploadProgressActivity through a debouncing listener. unbind reverses all of this and can
 * succeed only once per binding.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontTextView;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View hideButton;

  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails here rather than later.
    target.uploadListView = Utils.findRequiredViewAsType(source, R.id.transactions_list, "field 'uploadListView'", ListView.class);
    target.noRecordsMessage = Utils.findRequiredViewAsType(source, R.id.no_records_text, "field 'noRecordsMessage'", FontTextView.class);
    target.viewRecordsMessage = Utils.findRequiredViewAsType(source, R.id.view_records_text, "field 'viewRecordsMessage'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.hide_button, "method 'hideUploadProgressActivity'");
    hideButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideUploadProgressActivity();
      }
    });
  }

  public void unbind() {
    UploadActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadListView = null;
    target.noRecordsMessage = null;
    target.viewRecordsMessage = null;

    // Removing the listener stops later clicks from calling into an activity whose view fields are
    // now null.
    hideButton.setOnClickListener(null);
    hideButton = null;
  }
}
