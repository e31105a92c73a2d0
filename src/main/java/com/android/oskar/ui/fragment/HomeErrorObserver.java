/*
 * Observer on the home screen's current-user UI error stream, casting each emitted value to
 * UiHandledException and forwarding it to the fragment's handleError method.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class HomeErrorObserver implements Observer {
  private final HomeFragment owner;

  private HomeErrorObserver(HomeFragment owner) {
    this.owner = owner;
  }

  public static Observer create(HomeFragment owner) {
    return new HomeErrorObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.handleError((UiHandledException) result);
  }
}
