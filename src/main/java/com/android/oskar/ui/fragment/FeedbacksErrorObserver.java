/*
 * Observer on the feedback view model's UI error stream that casts each emitted value to
 * UiHandledException and passes it to the list fragment's handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class FeedbacksErrorObserver implements Observer {
  private final FeedbacksFragment owner;

  private FeedbacksErrorObserver(FeedbacksFragment owner) {
    this.owner = owner;
  }

  public static Observer create(FeedbacksFragment owner) {
    return new FeedbacksErrorObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.handleError((UiHandledException) result);
  }
}
