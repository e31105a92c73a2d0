/*
 * Observer on the current-user stream of the edit-profile screen; each emitted value is cast to
 * CurrentUser and used to refill the form through populateForm.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class EditProfileUserObserver implements Observer {
  private final EditProfileFragment owner;

  private EditProfileUserObserver(EditProfileFragment owner) {
    this.owner = owner;
  }

  public static Observer create(EditProfileFragment owner) {
    return new EditProfileUserObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.populateForm((CurrentUser) result);
  }
}
