/*
 * Lifecycle observer registered on the edit-profile view model's UI error stream; each emitted
 * value is cast to UiHandledException and passed to the fragment's handleError for display.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class EditProfileErrorObserver implements Observer {
  private final EditProfileFragment owner;

  private EditProfileErrorObserver(EditProfileFragment owner) {
    this.owner = owner;
  }

  public static Observer create(EditProfileFragment owner) {
    return new EditProfileErrorObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.handleError((UiHandledException) result);
  }
}
