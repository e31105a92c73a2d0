/*
 * Signs in as the renter of a trip booked in setUp, opens it from My trips and checks that the
 * cancel button turns its status from pending to canceled.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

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
        Fragment details = Screens.openRenterTrip();
        TextView status = details.getView().findViewById(R.id.text_trip_status);
        assertEquals(details.getString(R.string.label_renter_trip_pending), status.getText().toString());

        details.getView().findViewById(R.id.button_cancel).performClick();
        // Idles up to 20 rounds while the status still reads pending, since the cancel's result
        // may take several rounds to reach the screen; the loop ends early once the text changes.
        for (int i = 0; i < 20 && status.getText().toString().equals(details.getString(R.string.label_renter_trip_pending)); i++) {
            Screens.idle();
        }
        assertEquals(details.getString(R.string.label_renter_trip_canceled), status.getText().toString());
    }
}
