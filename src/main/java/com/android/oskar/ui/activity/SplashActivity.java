/*
 * Shows the splash layout and loads the current user through CurrentUserViewModel. Once
 * onUserLoaded gets the user, it waits 500 ms and replaces itself with StartActivity or
 * MainActivity.
 */
package com.android.oskar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

public class SplashActivity extends BaseActivity {

  private CurrentUserViewModel currentUserViewModel;
  private Handler handler;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    currentUserViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
    currentUserViewModel.loadCurrentUser().observe(this, SplashUserObserver.create(this));
    AWSMobileClient.getInstance().initialize(this).execute();
  }

  public void onUserLoaded(CurrentUser currentUser) {
    // The Handler is created on the thread calling onUserLoaded, so the delayed task runs on that
    // thread's looper.
    handler = new Handler();
    handler.postDelayed(SplashUserRunnable.create(this, currentUser), 500);
  }

  @Override protected void onDestroy() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  void openNextScreen(CurrentUser currentUser) {
      // Users without an access token start at the welcome screen.
      Intent intent;
      if (currentUser.accessToken == null) {
        intent = StartActivity.createIntent(this);
      } else {
        intent = MainActivity.createIntent(this);
      }
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Calling finish before startActivity removes the splash, so pressing back on the next
      // screen does not return to it.
      finish();
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      startActivity(intent);
  }
}
