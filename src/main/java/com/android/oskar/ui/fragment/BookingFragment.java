/*
 * Shows trips or bookings on a two-page pager, with a radio group choosing the page. Page 0 holds
 * TripListFragment built with false, and page 1 holds one built with true. On attach it obtains
 * CurrentUserViewModel and forwards its UI errors to handleError. On each start it loads the
 * current user and sets the toolbar title and the first radio label according to whether the user
 * is a signed-in car provider.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

public class BookingFragment extends BaseFragment {
    ViewPager pager;
    private RadioButton filterRadio;
    private CurrentUserViewModel userViewModel;

    public static Fragment newInstance() {
        return new BookingFragment();
    }

    /**
     * Looks up a fragment under the class's canonical name. A new instance is not added to the
     * manager here, so the caller has to add it under that tag for later calls to find it.
     */
    public static Fragment getOrCreate(final FragmentManager fm) {
        final String tag = BookingFragment.class.getCanonicalName();
        Fragment f = fm.findFragmentByTag(tag);

        if(f == null) {
            f = newInstance();
        }

        return f;
    }

    private static class BookingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * Both pages are created once in the constructor, so getItem returns the same instance for
         * an index on every call.
         */
        private final Fragment[] pages = new Fragment[2];

        BookingPagerAdapter(FragmentManager fm) {
            super(fm);
            pages[0] = TripListFragment.newInstance(false);
            pages[1] = TripListFragment.newInstance(true);
        }

        @Override
        public Fragment getItem(int i) {
            return pages[i];
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        userViewModel.getUiError().observe(this, o -> handleError((UiHandledException)o));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booking;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_booking);
    }

    @Override
    public void onStart() {
        super.onStart();
        userViewModel.loadCurrentUser()
                .observe(this, o -> updateTitles((CurrentUser)o));
    }

    private void updateTitles(final CurrentUser user) {
        // Only a user with an access token and the provider flag sees the booking wording. For
        // example, a token with isCarProvider false gives "my trips".
        if(user.accessToken != null && user.isCarProvider) {
            setToolbarTitle(R.string.title_booking);
            filterRadio.setText(R.string.label_all_bookings);
        }else {
            setToolbarTitle(R.string.title_my_trips);
            filterRadio.setText(R.string.label_all_trips);
        }
    }

    @Override
    protected void initViews() {
        pager = findView(R.id.pager);
        // Uses the child fragment manager so the two pages are owned by this fragment.
        pager.setAdapter(new BookingPagerAdapter(getChildFragmentManager()));

        filterRadio = findView(R.id.radio_all);
        RadioGroup filterGroup = findView(R.id.radio_booking_group);

        // radio_all maps to page 0, and any other checked id maps to page 1.
        filterGroup.setOnCheckedChangeListener((group, checkedId) ->
                pager.setCurrentItem(checkedId == R.id.radio_all ? 0 : 1));

        // Checking radio_all fires the listener above, so the pager starts on page 0.
        filterGroup.check(R.id.radio_all);
    }
}
