package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.TripDetailsFragment2;
import com.android.oskar.ui.fragment.TripListFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The renter opens a pending booking from My trips and cancels it. */
@RunWith(RobolectricTestRunner.class)
public class RenterTripTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        Screens.bookedTrip(servers);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void renterCancelsThePendingBooking() {
        HomeFragment home = Screens.signIn("ann@example.com", "secret123");
        Screens.tab(home, "My trips");
        RecyclerView trips = Screens.rows(Screens.waitFor(home.getActivity(), TripListFragment.class));
        trips.getChildAt(0).performClick();

        FragmentActivity trip = (FragmentActivity) Screens.next(home.getActivity());
        TripDetailsFragment2 details = Screens.waitFor(trip, TripDetailsFragment2.class);
        TextView status = details.getView().findViewById(R.id.text_trip_status);
        for (int i = 0; i < 20 && status.length() == 0; i++) {
            Screens.idle();
        }
        assertEquals(trip.getString(R.string.label_renter_trip_pending), status.getText().toString());

        details.getView().findViewById(R.id.button_cancel).performClick();
        for (int i = 0; i < 20 && status.getText().toString().equals(trip.getString(R.string.label_renter_trip_pending)); i++) {
            Screens.idle();
        }
        assertEquals(trip.getString(R.string.label_renter_trip_canceled), status.getText().toString());
    }
}
