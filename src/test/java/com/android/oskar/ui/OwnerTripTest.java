/*
 * Covers the owner's side of a booking. setUp creates a requested trip through Screens.bookedTrip.
 * The test signs in as the owner, accepts the first row of the Bookings tab and opens that trip.
 * It then checks the approved status, the QR image and the map intent fired by tapping the
 * address.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.OwnerTripDetailsFragment;
import com.android.oskar.ui.fragment.TripListFragment;
import com.oskcar.app.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Servers;

/** The owner accepts a booking request from the Bookings tab, then opens the trip: QR code and kiosk map. */
@RunWith(RobolectricTestRunner.class)
public class OwnerTripTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        // The owner email and password used in the test must be the ones bookedTrip registers.
        Screens.bookedTrip(servers);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void ownerAcceptsTheRequestAndOpensTheTrip() {
        HomeFragment home = Screens.signIn("owner@example.com", "secret123");
        FragmentActivity main = home.getActivity();
        Screens.tab(home, "Bookings");
        RecyclerView trips = Screens.rows(Screens.waitFor(main, TripListFragment.class));
        // The row's texts are the failure message, so a mismatch shows what the row held.
        assertTrue(Screens.texts(trips.getChildAt(0)).toString(), Screens.texts(trips.getChildAt(0)).contains("Toyota Camry"));
        trips.getChildAt(0).findViewById(R.id.button_accept).performClick();
        // Lets the accept request finish before the row is opened, so the details load the
        // approved trip.
        Screens.idle();
        trips.getChildAt(0).performClick();

        FragmentActivity trip = (FragmentActivity) Screens.next(main);
        OwnerTripDetailsFragment details = Screens.waitFor(trip, OwnerTripDetailsFragment.class);
        // The QR image is the last thing awaited: the loop runs up to 30 idle calls until the
        // ImageView has a drawable.
        for (int i = 0; i < 30 && ((ImageView) details.getView().findViewById(R.id.image_qr)).getDrawable() == null; i++) {
            Screens.idle();
        }
        assertEquals(trip.getString(R.string.label_owner_trip_approved),
                ((TextView) details.getView().findViewById(R.id.text_trip_status)).getText().toString());
        assertNotNull(((ImageView) details.getView().findViewById(R.id.image_qr)).getDrawable());

        details.getView().findViewById(R.id.text_address).performClick();
        // The address tap is expected to start an activity, and Robolectric records it on the
        // application instead of launching it.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map link must be a geo URI starting with latitude 39.78; the full URI is the failure
        // message.
        assertTrue(map.getData().toString(), map.getData().toString().startsWith("geo:39.78"));
    }
}
