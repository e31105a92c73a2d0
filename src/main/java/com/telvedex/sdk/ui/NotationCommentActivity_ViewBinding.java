/*
 * Binds the comment EditText and wires the done and cancel buttons to onDone and onCancel. Both
 * use a DebouncingOnClickListener, which ignores a rapid repeat click, so a double tap on done
 * does not save twice. unbind clears the EditText reference and removes both listeners, and it
 * throws if called a second time.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontEditText;

public class NotationCommentActivity_ViewBinding implements Unbinder {
  private NotationCommentActivity target;

  /**
   * Kept so unbind can detach the done button's listener.
   */
  private View view2131886340;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view2131886338;

  public NotationCommentActivity_ViewBinding(final NotationCommentActivity target, View source) {
    this.target = target;

    View view;
    target.otherText = Utils.findRequiredViewAsType(source, R.id.notation_other_text, "field 'otherText'", FontEditText.class);
    // findRequiredView throws if the id is missing from the layout, naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.notation_comment_done_button, "method 'onDone'");
    view2131886340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.notation_comment_cancel_button, "method 'onCancel'");
    view2131886338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    NotationCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherText = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    view2131886340.setOnClickListener(null);
    view2131886340 = null;
    view2131886338.setOnClickListener(null);
    view2131886338 = null;
  }
}
