/*
 * Base activity that hosts fragments in one container view. replaceFragment swaps the root
 * fragment, showFragment stacks others on top, and onDone pops the top entry again.
 */
package com.android.oskar.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.oskar.ui.FragmentCallback;
import com.oskcar.app.R;

@SuppressLint("Registered") abstract class FragmentHostActivity extends BaseActivity
    implements FragmentCallback {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the default container id inflates the shared host layout, so a subclass that returns
    // another id must set its own content view.
    if (getHostViewId() == R.id.basic_activity_host) {
      setContentView(R.layout.activity_host);
    }
  }

  protected int getHostViewId() {
    return R.id.basic_activity_host;
  }

  void replaceFragment(Fragment fragment) {
    getSupportFragmentManager().beginTransaction()
        .replace(getHostViewId(), fragment, fragment.getClass().getCanonicalName())
        .commit();
  }

  @Override public void showFragment(Fragment fragment) {
    getSupportFragmentManager().beginTransaction()
        .add(getHostViewId(), fragment, fragment.getClass().getCanonicalName())
        .addToBackStack(fragment.getClass().getCanonicalName())
        .commit();
  }

  @Override public void onDone() {
    getSupportFragmentManager().popBackStack();
  }
}
