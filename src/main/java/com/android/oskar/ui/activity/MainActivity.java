/*
 * The signed-in main screen: hosts HomeFragment, whose bottom tabs show the renter's or the
 * owner's screens. Errors of the current user's view model are shown through showError.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.viewmodel.CurrentUserViewModel;

public class MainActivity extends FragmentHostActivity {

  public static Intent createIntent(Context context) {
    return new Intent(context, MainActivity.class);
  }

  public static Intent newIntent(Context context) {
    return createIntent(context);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class)
        .getUiError().observe(this, MainErrorObserver.create(this));
    if (savedInstanceState == null) {
      replaceFragment(HomeFragment.newInstance());
    }
  }
}
