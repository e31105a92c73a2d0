/*
 * Car search results list: onAttach obtains the SearchViewModel and observes its UI errors, and
 * initViews builds the RecyclerView with a CarSearchAdapter before it starts observing the paged
 * search results. Each new PagedList is submitted to the adapter and switches the empty-results
 * text on or off. Tapping a car opens CarDetailsActivity with the car id and a make-and-model
 * title. The view model is set in onAttach, so it must run before initViews uses it.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.ShortCar;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.activity.CarDetailsActivity;
import com.android.oskar.ui.adapters.CarSearchAdapter;
import com.android.oskar.viewmodel.SearchViewModel;
import com.oskcar.app.R;

public class SearchListFragment extends BaseFragment implements CarSearchAdapter.CarSearchListener {

    public static Fragment newInstance() {
        return new SearchListFragment();
    }

    private SearchViewModel searchViewModel;

    private CarSearchAdapter adapter;
    private View noCarsText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fetching the view model here makes it ready before initViews calls observeSearch; the
        // error observer is tied to this fragment's lifecycle.
        searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);
        searchViewModel.getUiError().observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                handleError((UiHandledException) o);
            }
        });
    }

    /**
     * submitList lets the paging adapter diff against its current list; the empty-state text is
     * visible only when the submitted list is empty.
     */
    protected void updateCars(android.arch.paging.PagedList<ShortCar> cars) {
        adapter.submitList(cars);
        noCarsText.setVisibility(cars.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override protected void initViews() {
        noCarsText = findView(R.id.text_no_cars_found);

        adapter = new CarSearchAdapter(this);
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Observing starts only after the adapter and the empty-state view exist, because each
        // emission uses both.
        observeSearch(searchViewModel);
    }

    /**
     * Each emission from getSearchCars is cast to a PagedList of ShortCar and handed to
     * updateCars, with the observer tied to this fragment's lifecycle.
     */
    protected void observeSearch(SearchViewModel viewModel) {
        viewModel.getSearchCars().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateCars((android.arch.paging.PagedList<ShortCar>) o);
            }
        });
    }

    @Override public void onCarClick(ShortCar car) {
        // The title passed along is the make and model joined by one space, and the car id
        // identifies the car to show.
        startActivity(CarDetailsActivity.createIntent(getContext(), car.id, car.make + " " + car.model));
    }
}
