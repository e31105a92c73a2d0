/*
 * Lists the user's own cars and lets them be added, edited or deleted, all through one own-car
 * view model. Errors and delete results are observed from onAttach and the car list from onStart,
 * and the adapter calls back into onEdit and onSelect. Small listener and observer classes in this
 * package keep a reference to the fragment and call its package-private members.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.ShortCar;
import com.android.oskar.ui.activity.AddCarActivity;
import com.android.oskar.ui.adapters.OwnCarAdapter;
import com.android.oskar.util.ViewUtils;
import com.android.oskar.viewmodel.OwnCarViewModel;
import com.oskcar.app.R;

import java.util.List;

public class CarListingFragment extends BaseFragment implements OwnCarAdapter.OwnCarCallback {

    /**
     * Package-private so AddCarClickListener can clear its local car data.
     */
    OwnCarViewModel ownCarViewModel;
    private OwnCarAdapter carListAdapter;

    public static android.support.v4.app.Fragment newInstance() {
        return new CarListingFragment();
    }

    /**
     * Returns the fragment already registered under this class's canonical name, or else a new
     * instance that is not yet added; adding and tagging it is left to the caller.
     */
    public static android.support.v4.app.Fragment getOrCreate(FragmentManager fragmentManager) {
        android.support.v4.app.Fragment fragment = fragmentManager.findFragmentByTag(CarListingFragment.class.getCanonicalName());
        if (fragment == null) {
            fragment = newInstance();
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ownCarViewModel = ViewModelHelper.viewModelOf(this).get(OwnCarViewModel.class);
        ownCarViewModel.getUiError().observe(this, CarListErrorObserver.create(this));
        ownCarViewModel.getDeleteResult().observe(this, CarDeletedObserver.create(this));
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options
                .setTitleRes(R.string.title_car_listing)
                .setExpandable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lisings;
    }

    @Override
    protected void initViews() {
        TextView linkText = findView(R.id.text_car_insurance);
        ViewUtils.makeLinkText(linkText, R.string.label_car_insurance, CarInsuranceLinkClickListener.create(this));
        RecyclerView recyclerView = findView(R.id.recycler_view);

        carListAdapter = new OwnCarAdapter(recyclerView, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(carListAdapter);

        // Swipe handling comes from the adapter's own callback, so changing what a swipe does
        // means changing OwnCarAdapter.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(carListAdapter.getSwipeCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);

        findView(R.id.button_add).setOnClickListener(AddCarClickListener.create(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is observed from onStart rather than onAttach; each emitted list goes through
        // CarsLoadedObserver to showCars.
        ownCarViewModel.getOwnCars().observe(this, CarsLoadedObserver.create(this));
    }

    void showCars(List<ShortCar> cars) {
        carListAdapter.setCars(cars);
    }

    /**
     * Clears local car data first, like the add button, then opens the same add-car activity for
     * this car's id.
     */
    @Override
    public void onEdit(ShortCar car) {
        ownCarViewModel.clearLocalCarData();
        startActivity(AddCarActivity.createIntentForCar(getContext(), car.id));
    }

    /**
     * Selecting a car in the adapter deletes it; the progress indicator stays up until
     * CarDeletedObserver calls onActionComplete.
     */
    @Override
    public void onSelect(ShortCar car) {
        showProgress();
        ownCarViewModel.deleteCar(car.id);
    }

    void onActionComplete() {
        hideProgress();
    }
}
