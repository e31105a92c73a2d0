/*
 * Observer for the profile update result: any emitted value, whatever it holds, is taken as a
 * finished save and triggers the fragment's onProfileSaved.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class EditProfileStateObserver implements Observer {
  private final EditProfileFragment owner;

  private EditProfileStateObserver(EditProfileFragment owner) {
    this.owner = owner;
  }

  public static Observer create(EditProfileFragment owner) {
    return new EditProfileStateObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.onProfileSaved();
  }
}
