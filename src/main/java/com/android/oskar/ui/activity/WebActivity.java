/*
 * Hosts a single WebFragment built from a title resource, a URL and an optional redirect URL
 * carried in the launching intent.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.oskar.ui.fragment.WebFragment;

public class WebActivity extends FragmentHostActivity {
  private static final String TITLE = "TITLE";
  private static final String URL = "URL";
  private static final String REDIRECT_URL = "REDIRECT_URL";

  public static Intent createIntent(Context context, int titleResId, String url) {
    // The short form passes a null redirect URL.
    return createIntent(context, titleResId, url, null);
  }

  public static Intent createIntent(Context context, int titleResId, String url, String redirectUrl) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(TITLE, titleResId);
    intent.putExtra(URL, url);
    intent.putExtra(REDIRECT_URL, redirectUrl);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing title extra reads as 0. Because replace is used, a recreated activity swaps in a
    // fresh WebFragment instead of stacking a second one.
    int title = getIntent().getIntExtra(TITLE, 0);
    String url = getIntent().getStringExtra(URL);
    String redirect = getIntent().getStringExtra(REDIRECT_URL);
    replaceFragment(WebFragment.newInstanceWithRedirect(title, url, redirect));
  }
}
