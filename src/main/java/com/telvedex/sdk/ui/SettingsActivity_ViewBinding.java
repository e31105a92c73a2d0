/*
 * Binds SettingsActivity's toolbar field to the required toolbar view found under a root view.
 * unbind clears that field and throws if the bindings were already cleared.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.record360_toolbar, "field 'toolbar'", Record360Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
