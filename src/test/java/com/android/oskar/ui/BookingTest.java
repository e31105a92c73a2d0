/*
 * Runs one full booking in Robolectric. setUp adds one kiosk location, registers an owner's car
 * there and a renter, and saves a card for that renter through the payment endpoint. It also
 * teaches the geocoder shadow the same place, so a place picked in search resolves to the kiosk's
 * coordinates. The test then goes through search options, the result list, car details, the
 * booking form and the trip screen, reaching each one only after the click that opens it.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.oskar.ui.activity.TripDetailsActivity;
import com.android.oskar.ui.fragment.BookCarFragment;
import com.android.oskar.ui.fragment.CarDetailsFragment;
import com.android.oskar.ui.fragment.SearchListFragment;
import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.SearchFragment;
import com.android.oskar.ui.fragment.SearchOptionsFragment;
import com.android.oskar.ui.fragment.RenterTripDetailsFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/** A signed-in renter with a card searches from the Search tab, books the car and sees the pending trip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.DeviceGeocoder.class)
public class BookingTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        // kiosk is the id of the new location; it is passed to the owner's car registration so the
        // car stands at these coordinates.
        long kiosk = servers.api.addLocation("Springfield", "IL", "62701", "1 Main St", 39.78, -89.65);
        // Uses the same latitude and longitude as the kiosk, so picking this geocoded place
        // searches where the car is.
        Screens.DeviceGeocoder.add("Springfield, IL 62701, USA", 39.78, -89.65);
        Screens.registerOwnerWithCar(servers, kiosk);
        String renter = Screens.registerRenter(servers, "ann@example.com", "secret123");
        // Saves a card for the renter through the API, so the renter has one when the booking is
        // sent.
        Screens.post(servers, "api/stripe/RenterPayment?token=" + Screens.cardToken(servers), renter, "{}");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void renterBooksTheFoundCar() {
        HomeFragment home = Screens.signIn("ann@example.com", "secret123");
        FragmentActivity main = home.getActivity();
        Screens.waitFor(main, SearchFragment.class).getView().findViewById(R.id.edit_search).performClick();
        SearchOptionsFragment options = Screens.waitFor(main, SearchOptionsFragment.class);
        ((TextView) options.getView().findViewById(R.id.edit_search)).setText("Spring");
        RecyclerView places = Screens.rows(options);
        // Place suggestions arrive after the text changes. The loop waits up to 20 idle calls for
        // the first row to show any text before it is clicked.
        for (int i = 0; i < 20 && Screens.texts(places.getChildAt(0)).isEmpty(); i++) {
            Screens.idle();
        }
        places.getChildAt(0).performClick();
        Screens.searchWithDates(options);

        // The first result row must be the only car registered in setUp.
        RecyclerView cars = Screens.rows(Screens.waitFor(main, SearchListFragment.class));
        assertTrue(Screens.texts(cars.getChildAt(0)).contains("Toyota Camry"));
        cars.getChildAt(0).performClick();

        // Tapping a result starts a new activity that hosts the car details and booking fragments.
        FragmentActivity details = (FragmentActivity) Screens.next(main);
        Screens.waitFor(details, CarDetailsFragment.class).getView().findViewById(R.id.button_next).performClick();
        BookCarFragment book = Screens.waitFor(details, BookCarFragment.class);
        // Lets the price load before it is read.
        Screens.idle();
        // Only the leading $ is checked, not the amount.
        assertTrue(((TextView) book.getView().findViewById(R.id.text_total_price)).getText().toString().startsWith("$"));
        book.getView().findViewById(R.id.button_next).performClick();

        Activity trip = Screens.next(details);
        assertEquals(TripDetailsActivity.class, trip.getClass());
        RenterTripDetailsFragment tripDetails = Screens.waitFor((FragmentActivity) trip, RenterTripDetailsFragment.class);
        // The trip status is filled in after the trip loads; the loop waits up to 20 idle calls
        // for it.
        for (int i = 0; i < 20 && ((TextView) tripDetails.getView().findViewById(R.id.text_trip_status)).length() == 0; i++) {
            Screens.idle();
        }
        // A newly booked trip is expected in the renter's pending state, compared with the app's
        // own string resource.
        assertEquals(trip.getString(R.string.label_renter_trip_pending),
                ((TextView) tripDetails.getView().findViewById(R.id.text_trip_status)).getText().toString());
    }
}
