/*
 * Home screen built around a tab bar whose tabs depend on the signed-in user. On start it
 * subscribes to the current user, and the first user value builds the tab set through setupTabs
 * and shows that set's first screen. Selecting a tab maps its Integer tag to a child fragment,
 * swaps it into the home host via showTabFragment and recolors the tab icons to mark the
 * selection.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

import timber.log.Timber;

public class HomeFragment extends BaseFragment {
  private CurrentUserViewModel viewModel;
  private TabLayout tabLayout;

  public static Fragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Load ViewModel
    viewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
    viewModel.getUiError().observe(this, HomeErrorObserver.create(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  protected void initViews() {
    tabLayout = findView(R.id.tab_layout);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment;
        // Tags are the Integers set in setupTabs: 0 search, 1 and 3 bookings, 2 listings, 4
        // support; any other value, which in practice is 5, opens the More screen. A tab without a
        // tag would fail here when unboxing null.
        final int tabId = (Integer) tab.getTag();

        // Show fragment selected
        if (tabId == 0) {
          fragment = SearchFragment.getOrCreate(getChildFragmentManager());
        } else if (tabId == 1) {
          fragment = BookingFragment.getOrCreate(getChildFragmentManager());
        } else if (tabId == 2) {
          fragment = CarListingFragment.getOrCreate(getChildFragmentManager());
        } else if (tabId == 3) {
          fragment = BookingFragment.getOrCreate(getChildFragmentManager());
        } else if (tabId == 4) {
          fragment = SupportFragment.findOrCreate(getChildFragmentManager());
        } else {
          fragment = MoreFragment.findOrCreate(getChildFragmentManager());
        }
        showTabFragment(fragment);

        // Tint icon
        int selectedColor = ContextCompat.getColor(getContext(), R.color.bottom_bar_selected_text_color);
        tab.getIcon().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        // Despite the variable name, this applies the regular (unselected) color, undoing the tint
        // set in onTabSelected.
        int selectedColor = ContextCompat.getColor(getContext(), R.color.bottom_bar_regular_text_color);
        tab.getIcon().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        // Nothing
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();

    // Show tabs
    viewModel.loadCurrentUser().observe(this, HomeUserObserver.create(this));
  }

  void setupTabs(CurrentUser carProvider) {
    // Returns when tabs already exist, so a later user emission, or the fresh observer added on
    // the next onStart, does not append a second set of tabs.
    if (tabLayout.getTabCount() != 0) {
      return;
    }
    // Show User related part
    if (carProvider.accessToken != null && carProvider.isCarProvider) {
      tabLayout.addTab(tabLayout.newTab().setText(R.string.menu_listings).setIcon(R.drawable.ic_menu_listing).setTag(2));
      tabLayout.addTab(tabLayout.newTab().setText(R.string.menu_booking).setIcon(R.drawable.ic_menu_booking).setTag(3));
      // Show first tab
      showTabFragment(CarListingFragment.getOrCreate(getChildFragmentManager()));
    } else {
      tabLayout.addTab(tabLayout.newTab().setText(R.string.menu_search).setIcon(R.drawable.ic_menu_search).setTag(0));
      tabLayout.addTab(tabLayout.newTab().setText(R.string.menu_my_trips).setIcon(R.drawable.ic_menu_trips).setTag(1));
      // Show first tab
      showTabFragment(SearchFragment.getOrCreate(getChildFragmentManager()));
    }
    // Common tabs
    tabLayout.addTab(tabLayout.newTab().setText(R.string.menu_support).setIcon(R.drawable.ic_menu_support).setTag(4));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.menu_more).setIcon(R.drawable.ic_menu_more).setTag(5));
    // Starting at index 1 leaves the first tab's icon untinted here, so of the four-tab bar only
    // indexes 1 to 3 get the regular color.
    for (int i = 1; i < tabLayout.getTabCount(); i++) {
      int color = ContextCompat.getColor(getContext(), R.color.bottom_bar_regular_text_color);
      tabLayout.getTabAt(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
  }

  private void showTabFragment(Fragment fragment) {
    // Each switch replaces the host content and also records a back stack entry named after the
    // fragment's class, so repeated tab switches accumulate entries.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.home_host, fragment, fragment.getClass().getCanonicalName())
        .addToBackStack(fragment.getClass().getCanonicalName())
        .commit();
    Timber.i("push fragment: %s", fragment.getClass().getCanonicalName());
  }
}
