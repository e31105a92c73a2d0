/*
 * Shows one trip. onCreate requires the TRIP_ID extra and loads the current user. showTripFragment
 * then puts BaseTripDetailsFragment in the host with the trip id and the user's isCarProvider flag.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.ui.fragment.BaseTripDetailsFragment;
import com.android.oskar.viewmodel.CurrentUserViewModel;

public class TripDetailsActivity extends FragmentHostActivity {
    /**
     * Kept as a field because showTripFragment runs later, outside onCreate, and still needs the
     * id.
     */
    long tripId;

    public static Intent createIntent(Context context, long tripId) {
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra("TRIP_ID", tripId);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripId = getIntent().getLongExtra("TRIP_ID", -1);
        // -1 is the getLongExtra default here, so a missing extra throws at once instead of
        // loading a trip with no id.
        if (tripId == -1) {
            throw new IllegalArgumentException("Missing trip id parameter");
        }

        CurrentUserViewModel currentUserViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        currentUserViewModel.getUiError().observe(this, this::showError);
        currentUserViewModel.loadCurrentUser().observe(this, this::showTripFragment);
    }

    void showTripFragment(CurrentUser currentUser) {
        replaceFragment(BaseTripDetailsFragment.newInstance(tripId, currentUser.isCarProvider));
    }
}
