/*
 * Two tests share one setUp: a booked trip whose tokens and ids are kept in trip and then passed
 * to Screens.activate, plus an inspection server sharing the main server's users. The first test
 * walks the virtual inspection. It checks the intent given to VirtualInspectionActivity and that
 * this activity goes on to the SDK's capture screen, then reads the trip state from the server
 * after the next step. The second completes the trip on both sides through the API before rating
 * it in the dialog.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.oskar.ui.activity.VirtualInspectionActivity;
import com.android.oskar.ui.fragment.VirtualInspectionFragment;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.InspectionServer;
import server.Servers;

import static org.robolectric.Shadows.shadowOf;

/** The renter's trip after hand-over: the virtual inspection opening the inspection SDK and the keys returned, and rating once it is over. */
@RunWith(RobolectricTestRunner.class)
public class RateAndInspectTest {

    private Servers servers;
    /**
     * Started before the trip is booked and stopped first in tearDown.
     */
    private InspectionServer sdkServer;
    /**
     * Filled by bookedTrip. By the calls below, index 0 is the owner's token, 1 the renter's
     * token, 2 the trip id and 3 the car id.
     */
    private String[] trip;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        // Shares the users of servers, so accounts registered there are known to the inspection
        // server too.
        sdkServer = InspectionServer.startLocal().sharing(servers.users).point();
        trip = Screens.bookedTrip(servers);
        Screens.activate(servers, trip);
    }

    @After
    public void tearDown() {
        sdkServer.stop();
        servers.stop();
    }

    @Test
    public void activeTripOpensTheInspectionAndReturnsTheKeys() throws Exception {
        Fragment details = Screens.openRenterTrip();
        details.getView().findViewById(R.id.button_virtual_inspection).performClick();
        VirtualInspectionFragment inspection = Screens.waitFor(details.getActivity(), VirtualInspectionFragment.class);
        ((android.widget.Switch) inspection.getView().findViewById(R.id.switch_car_issues)).setChecked(true);
        inspection.getView().findViewById(R.id.button_virtual_inspection).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VirtualInspectionActivity.class.getName(), started.getComponent().getClassName());
        // The car's VIN must reach the inspection activity as the VIN_NUMBER extra.
        assertEquals("1HGCM82633A004352", started.getStringExtra("VIN_NUMBER"));
        // The recorded intent is not launched by Robolectric, so the activity is built from it by
        // hand, and next returns the activity it starts.
        Activity sdk = Screens.next(Robolectric.buildActivity(VirtualInspectionActivity.class, started).setup().get());
        assertEquals(ReferenceCaptureActivity.class, sdk.getClass());

        inspection.getView().findViewById(R.id.button_next).performClick();
        Screens.idle();
        // Reads the trip with the renter's token, after the next button has been pressed and idle
        // has run.
        String state = Screens.get(servers, "api/trips/Details/" + trip[2], trip[1]);
        // Checks the raw JSON text for a TripStatusId of 7, and prints it when the check fails.
        assertTrue(state, state.contains("\"TripStatusId\":7"));
    }

    @Test
    public void finishedTripIsRatedWithStarsAndAComment() throws Exception {
        // Both the renter and the owner complete the trip through the API before the screen is
        // opened, so the rate button is offered.
        Screens.post(servers, "api/trips/complete/renter/" + trip[2], trip[1], "{}");
        Screens.post(servers, "api/trips/complete/owner/" + trip[2], trip[0], "{}");
        Fragment details = Screens.openRenterTrip();
        details.getView().findViewById(R.id.button_rate_trip).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(4);
        ((TextView) rate.findViewById(R.id.edit_feedback)).setText("Clean car");
        rate.findViewById(R.id.button_submit).performClick();
        Screens.idle();
        // The comment is read back from the car's feedback list, using the car id at index 3.
        String feedback = Screens.get(servers, "api/cars/" + trip[3] + "/Feedback", trip[1]);
        assertTrue(feedback, feedback.contains("Clean car"));
    }
}
