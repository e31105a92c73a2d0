/*
 * Runs sign-up as a ViewPager whose pages depend on the IS_CAR_PROVIDER extra. Providers get
 * registration, car, availability, inspection and bank pages; others get registration, driver
 * license and insurance pages. A fragment matching a page class advances the pager, while any
 * other fragment is pushed through the host and counted, so onDone unwinds those before stepping
 * back through pages. Errors carrying a registration step jump to that step's page. The
 * AuthViewModel registration user is cleared on a fresh create and when the activity finishes, so
 * it survives recreation.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.error.RegistrationException;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.fragment.AddCarFragment;
import com.android.oskar.ui.fragment.BankAccountFragment;
import com.android.oskar.ui.fragment.CarAvailabilityFragment;
import com.android.oskar.ui.fragment.DriverLicenseFragment;
import com.android.oskar.ui.fragment.InsuranceInfoFragment;
import com.android.oskar.ui.fragment.RegistrationFragment;
import com.android.oskar.ui.fragment.VirtualInspectionFragment;
import com.android.oskar.viewmodel.AuthViewModel;
import com.oskcar.app.R;

import java.util.ArrayList;
import java.util.List;

public class RegistrationActivity extends FragmentHostActivity {

  /**
   * Counts fragments shown through the host on top of the pager; onDone pops these before it moves
   * the pager.
   */
  private int pageHistoryCount = 0;
  private ViewPager viewPager;
  private PageAdapter pagerAdapter;
  private boolean isCarProvider;
  private AuthViewModel authViewModel;


  public static Intent createIntent(Context context, boolean isCarProvider) {
    Intent intent = new Intent(context, RegistrationActivity.class);
    intent.putExtra("IS_CAR_PROVIDER", isCarProvider);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    authViewModel = ViewModelHelper.viewModelOf(this).get(AuthViewModel.class);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registration);
    AWSMobileClient.getInstance().initialize(this).execute();

    // Starts every launch with no registration user left from an earlier run.
    if (savedInstanceState == null) {
      authViewModel.clearRegistrationUser();
    }
    isCarProvider = getIntent().getBooleanExtra("IS_CAR_PROVIDER", false);
    // Fragments shown through the host come back on the restored back stack after recreation.
    pageHistoryCount = getSupportFragmentManager().getBackStackEntryCount();

    // isCarProvider must already be read here, because createPagerAdapter passes it to PageAdapter
    // to pick the pages.
    pagerAdapter = createPagerAdapter();
    viewPager = findViewById(R.id.pager);
    viewPager.setAdapter(pagerAdapter);
  }

  protected PageAdapter createPagerAdapter() {
    return new PageAdapter(getSupportFragmentManager(), isCarProvider);
  }

  // Pages of the pager are reached by moving to the next page, other fragments go on the back stack.
  @Override public void showFragment(Fragment fragment) {
    // Only the class is compared and the passed instance is not used; the pager moves one page
    // forward whichever page the class matches.
    if (pagerAdapter.containsSameClass(fragment)) {
      viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    } else {
      super.showFragment(fragment);
      pageHistoryCount++;
    }
  }

  @Override public void onDone() {
    // Example: after one off-pager fragment, pageHistoryCount is 1, so the first onDone pops it
    // and drops the count to 0. The next onDone on page 2 moves to page 1, and on page 0 it
    // finishes the activity.
    if (pageHistoryCount > 0) {
      super.onDone();
      pageHistoryCount--;
    } else if (viewPager.getCurrentItem() == 0) {
      finish();
    } else {
      viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
  }

  @Override public void onBackPressed() {
    // A fragment shown through the host is popped first, as onDone does. confirmCancel always
    // returns true, so super.onBackPressed is not reached here; leaving from page 0 happens only
    // through the dialog's OK button.
    if (pageHistoryCount > 0) {
      onDone();
    } else if (viewPager.getCurrentItem() == 0) {
      if (!confirmCancel()) {
        super.onBackPressed();
      }
    } else {
      viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
  }

  /**
   * The OK handler calls the superclass onBackPressed directly, bypassing this class's page
   * handling.
   */
  protected boolean confirmCancel() {
    new AlertDialog.Builder(this)
        .setMessage(R.string.dialog_message_cancel_registration)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          dialog.dismiss();
          super.onBackPressed();
        })
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
        .show();

    return true;
  }

  @Override protected int getHostViewId() {
    return R.id.registration_host;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (isFinishing()) {
      authViewModel.clearRegistrationUser();
    }
  }

  public void navigateToErrorScreen(RegistrationException exception) {
    showError((UiHandledException) exception);

    // Steps 2 to 8 map to page classes; any other step only shows the error. A step whose page is
    // not in this adapter, such as 5 to 8 for a non-provider, gives -1 and throws.
    int step = exception.getRegistrationStep();
    int position;
    if (step == 2) {
      position = pagerAdapter.indexOfClass(
          RegistrationFragment.class.getCanonicalName());
    } else if (step == 3) {
      position = pagerAdapter.indexOfClass(
          DriverLicenseFragment.class.getCanonicalName());
    } else if (step == 4) {
      position = pagerAdapter.indexOfClass(
          InsuranceInfoFragment.class.getCanonicalName());
    } else if (step == 5) {
      position = pagerAdapter.indexOfClass(
          AddCarFragment.class.getCanonicalName());
    } else if (step == 6) {
      position = pagerAdapter.indexOfClass(
          CarAvailabilityFragment.class.getCanonicalName());
    } else if (step == 7) {
      position = pagerAdapter.indexOfClass(
          VirtualInspectionFragment.class.getCanonicalName());
    } else if (step == 8) {
      position = pagerAdapter.indexOfClass(
          BankAccountFragment.class.getCanonicalName());
    } else {
      return;
    }

    if (position == -1) {
      throw new IllegalArgumentException("Can't navigate to screen by error code "
          + step + " position: " + position);
    }

    if (position != viewPager.getCurrentItem()) {
      viewPager.setCurrentItem(position);
    }
  }

  /**
   * Holds a fixed list of page fragments built once in the constructor. getItem returns from this
   * list and getCount returns its size, so page order is insertion order.
   */
  private static class PageAdapter extends android.support.v4.app.FragmentPagerAdapter {

    PageAdapter(FragmentManager fm, boolean isCarProvider) {
      super(fm);
      fragments.add(RegistrationFragment.newInstance(isCarProvider));
      if (isCarProvider) {
        fragments.add(AddCarFragment.newInstance(true));
        fragments.add(CarAvailabilityFragment.newInstance(true));
        fragments.add(VirtualInspectionFragment.newRegistration(true));
        fragments.add(BankAccountFragment.newInstance(false));
      } else {
        fragments.add(DriverLicenseFragment.newInstance(false));
        fragments.add(InsuranceInfoFragment.newInstance(false));
      }
    }

    /**
     * The field initializer runs before the constructor body, so the list exists when the
     * constructor adds pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Compares canonical class names and returns the first matching position, or -1 when no page
     * has that class.
     */
    int indexOfClass(String fragment) {
      for (int i = 0; i < fragments.size(); i++) {
        if (fragments.get(i).getClass().getCanonicalName().equals(fragment)) {
          return i;
        }
      }
      return -1;
    }

    boolean containsSameClass(Fragment fragment) {
      for (Fragment page : fragments) {
        if (page.getClass().getCanonicalName()
            .equals(fragment.getClass().getCanonicalName())) {
          return true;
        }
      }
      return false;
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return fragments.size();
    }
  }
}
