/*
 * Binds NotationActivity's ViewPager by id from the content view, failing if it is missing or is
 * not a ViewPager. unbind clears that one reference, and a second unbind throws
 * IllegalStateException.
 */
package com.telvedex.sdk.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;

public class NotationActivity_ViewBinding implements Unbinder {
  private NotationActivity target;

  public NotationActivity_ViewBinding(NotationActivity target, View source) {
    this.target = target;

    // The field description only appears in the exception message.
    target.notationViewPager = Utils.findRequiredViewAsType(source, R.id.notation_view_pager, "field 'notationViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NotationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notationViewPager = null;
  }
}
