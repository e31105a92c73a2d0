/*
 * Listener for the edit-profile no-middle-name switch: turning it on hides both the middle-name
 * label and field, turning it off shows them again, by writing directly to the fragment's
 * package-private views.
 */
package com.android.oskar.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

final class NoMiddleNameCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final EditProfileFragment owner;

  private NoMiddleNameCheckListener(EditProfileFragment owner) {
    this.owner = owner;
  }

  public static CompoundButton.OnCheckedChangeListener create(EditProfileFragment owner) {
    return new NoMiddleNameCheckListener(owner);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    owner.midNameLabel.setVisibility(checked ? View.GONE : View.VISIBLE);
    owner.midNameField.setVisibility(checked ? View.GONE : View.VISIBLE);
  }
}
