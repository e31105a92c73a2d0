/*
 * Observer on the current user for the home screen; each emitted value is cast to CurrentUser and
 * used to build the tabs through setupTabs.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class HomeUserObserver implements Observer {
  private final HomeFragment owner;

  private HomeUserObserver(HomeFragment owner) {
    this.owner = owner;
  }

  public static Observer create(HomeFragment owner) {
    return new HomeUserObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.setupTabs((CurrentUser) result);
  }
}
