/*
 * Observer on a car's feedback list that casts each emitted value, unchecked, to a List of
 * Feedback and hands it to showFeedbacks, which also accepts null.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.Feedback;

import java.util.List;

final class FeedbacksListObserver implements Observer {
  private final FeedbacksFragment owner;

  private FeedbacksListObserver(FeedbacksFragment owner) {
    this.owner = owner;
  }

  public static Observer create(FeedbacksFragment owner) {
    return new FeedbacksListObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.showFeedbacks((List<Feedback>) result);
  }
}
