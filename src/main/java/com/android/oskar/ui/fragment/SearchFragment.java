/*
 * Builds the search screen: a two-page pager switched by a radio group, a text field showing the
 * chosen search place, and a toolbar button that depends on whether the current user has an access
 * token. Both view models are fetched in onAttach, where their error streams are routed to
 * handleError. initViews wires the views and observes the search options. Each onStart reloads the
 * current user and drops the observer left on the previous user LiveData. Tapping the search text
 * opens SearchOptionsFragment.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.android.oskar.viewmodel.SearchViewModel;
import com.oskcar.app.R;

public class SearchFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Returns the fragment already registered under this class's canonical name, or a new
     * instance; a new one is not added to the manager here.
     */
    public static Fragment getOrCreate(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(SearchFragment.class.getCanonicalName());
        if (fragment == null) {
            fragment = newInstance();
        }
        return fragment;
    }

    private SearchViewModel searchViewModel;
    private CurrentUserViewModel userViewModel;
    /**
     * Keeps the LiveData from the last loadCurrentUser call so that onStart can detach this
     * fragment's observer from it before requesting a new one.
     */
    private LiveData currentUserData;

    private TextView searchText;
    ViewPager pager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before onStart, so userViewModel is set by the time onStart calls
        // loadCurrentUser.
        searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);
        userViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);

        // Tied to the fragment lifecycle, so errors stop being delivered once it is destroyed; the
        // payload is assumed to be a UiHandledException.
        searchViewModel.getUiError().observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                handleError((UiHandledException) o);
            }
        });

        userViewModel.getUiError().observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                handleError((UiHandledException) o);
            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_available_cars);
    }

    @Override
    public void initViews() {
        searchText = findView(R.id.edit_search);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showFragment(SearchOptionsFragment.newInstance());
            }
        });

        pager = findView(R.id.pager);
        pager.setAdapter(new SearchPagerAdapter(getChildFragmentManager()));

        RadioGroup group = findView(R.id.radio_search_group);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The list button selects page 0; any other checked id, in practice the map
                // button, selects page 1.
                pager.setCurrentItem(checkedId == R.id.radio_list ? 0 : 1);
            }
        });
        // Checked after the listener is attached, so the change fires it and the pager opens on
        // the list page.
        group.check(R.id.radio_list);

        // Clearing first means that if initViews runs again on the same fragment, observers don't
        // pile up and the text isn't set twice per change.
        searchViewModel.getSearchOptions().removeObservers(this);
        searchViewModel.getSearchOptions().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showSearchOptions((SearchOptions) o);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        if (currentUserData != null) {
            currentUserData.removeObservers(this);
        }
        // Every start asks for a fresh LiveData, which is why the old one's observer is removed
        // just above.
        currentUserData = userViewModel.loadCurrentUser();
        currentUserData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onUserChanged((CurrentUser) o);
            }
        });
    }

    private void onUserChanged(CurrentUser user) {
        // A null token means no signed-in user, so a login button is shown; otherwise the button
        // is set to -1 with no listener.
        if (user.accessToken == null) {
            setRightButton(R.drawable.ic_login, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showFragment(LoginFragment.newInstance());
                }
            });
        } else {
            setRightButton(-1, null);
        }
    }

    private void showSearchOptions(SearchOptions options) {
        // TextUtils.isEmpty covers both null and "", so options without a place name show the
        // search hint.
        searchText.setText(TextUtils.isEmpty(options.placeName) ?
                getString(R.string.hint_search)
                : options.placeName
        );
    }

    // page 0 is the car list, page 1 the map
    private static class SearchPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Both pages are created once per adapter, and getItem hands back these same instances.
         */
        private final Fragment[] pages = new Fragment[2];

        SearchPagerAdapter(FragmentManager fm) {
            super(fm);
            pages[0] = SearchListFragment.newInstance();
            pages[1] = SearchMapFragment.newInstance();
        }

        @Override public Fragment getItem(int i) {
            // An index outside 0..1 would throw, but getCount reports 2, so the pager never asks
            // for one.
            return pages[i];
        }

        @Override public int getCount() {
            return pages.length;
        }
    }
}
