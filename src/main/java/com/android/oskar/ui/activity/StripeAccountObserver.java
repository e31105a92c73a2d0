/*
 * Observer that casts each raw emitted value to String and passes it to
 * StripeAccountActivity.showLinkScreen.
 */
package com.android.oskar.ui.activity;

final class StripeAccountObserver implements android.arch.lifecycle.Observer {
  private final StripeAccountActivity activity;

  public static android.arch.lifecycle.Observer create(
      StripeAccountActivity activity) {
    return new StripeAccountObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showLinkScreen((String) value);
  }

  private StripeAccountObserver(StripeAccountActivity activity) {
    this.activity = activity;
  }
}
