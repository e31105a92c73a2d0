/*
 * Runs one search end to end against a single car: setUp builds a kiosk, an owner's Camry there
 * and a finished, reviewed trip on the back end, and registers the kiosk's address with the
 * DeviceGeocoder shadow set in Config. The test types part of the place name, takes the geocoder's
 * suggestion and picks dates, then finds the car in the results list, as one marker on the map, in
 * that kiosk's car list, and last in the details screen with its photos and review.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.android.oskar.ui.activity.CarDetailsActivity;
import com.android.oskar.ui.activity.StartActivity;
import com.android.oskar.ui.fragment.CarDetailsFragment;
import com.android.oskar.ui.fragment.CarListFragment;
import com.android.oskar.ui.fragment.FeedbacksFragment;
import com.android.oskar.ui.fragment.SearchListFragment;
import com.android.oskar.ui.fragment.SearchMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.android.oskar.ui.fragment.SearchOptionsFragment;
import com.oskcar.app.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/** Search from the welcome screen: place, dates, the results as a list and as a map, and a car's details with its reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.DeviceGeocoder.class)
public class SearchTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        // Same coordinates as the geocoder address added next, so the picked place and the kiosk
        // coincide.
        long kiosk = servers.api.addLocation("Springfield", "IL", "62701", "1 Main St", 39.78, -89.65);
        Screens.DeviceGeocoder.add("Springfield, IL 62701, USA", 39.78, -89.65);
        // fromDay 10 books the trip from day 10 to day 12 after today, rather than tomorrow as the
        // one-argument bookedTrip does.
        String[] trip = Screens.bookedTrip(servers, kiosk, 10);
        Screens.activate(servers, trip);
        // Both sides complete the trip after activate() handed it over; the renter then leaves a
        // 4-star review reading Clean car, which the reviews list must show at the end.
        Screens.post(servers, "api/trips/complete/renter/" + trip[2], trip[1], "{}");
        Screens.post(servers, "api/trips/complete/owner/" + trip[2], trip[0], "{}");
        Screens.post(servers, "api/cars/" + trip[2] + "/Feedback", trip[1], "{\"Rate\":4,\"Comment\":\"Clean car\"}");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void carFoundNearThePickedPlaceOpensItsDetails() {
        StartActivity start = (StartActivity) Screens.start();
        AutoCompleteTextView place = start.findViewById(R.id.edit_city_or_zip);
        // DeviceGeocoder matches a lower-cased substring of the address line, so Spring finds
        // spring inside springfield, il 62701, usa and returns that one address.
        place.setText("Spring");
        Screens.idle();
        assertEquals("Springfield, IL 62701, USA", place.getAdapter().getItem(0));
        place.setListSelection(0);
        place.performCompletion();
        start.findViewById(R.id.button_search).performClick();

        SearchOptionsFragment options = Screens.waitFor(start, SearchOptionsFragment.class);
        assertEquals("Springfield, IL 62701, USA", ((TextView) options.getView().findViewById(R.id.edit_search)).getText().toString());
        Screens.searchWithDates(options);

        FragmentActivity main = (FragmentActivity) Screens.next(start);
        SearchListFragment list = Screens.waitFor(main, SearchListFragment.class);
        RecyclerView cars = list.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && cars.getChildCount() == 0; i++) {
            Screens.idle();
        }
        assertEquals(1, cars.getChildCount());
        assertTrue(Screens.texts(cars.getChildAt(0)).contains("Toyota Camry"));

        main.findViewById(R.id.radio_map).performClick();
        Screens.idle();
        SearchMapFragment map = Screens.waitFor(main, SearchMapFragment.class);
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().getFragments().get(0)).getMapAsync(googleMap -> shown[0] = googleMap);
        Marker kiosk = shown[0].getMarkers().get(0);
        // One marker for the one kiosk; its title counts the single Camry parked there.
        assertEquals("1 car available", kiosk.getTitle());
        shown[0].clickInfoWindow(kiosk);
        CarListFragment atKiosk = Screens.waitFor(main, CarListFragment.class);
        cars = atKiosk.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && cars.getChildCount() == 0; i++) {
            Screens.idle();
        }

        cars.getChildAt(0).performClick();
        Activity details = Screens.next(main);
        assertEquals(CarDetailsActivity.class, details.getClass());
        CarDetailsFragment car = Screens.waitFor((FragmentActivity) details, CarDetailsFragment.class);
        for (int i = 0; i < 20 && ((TextView) car.getView().findViewById(R.id.text_plate_number)).length() == 0; i++) {
            Screens.idle();
        }
        assertEquals("ABC123", ((TextView) car.getView().findViewById(R.id.text_plate_number)).getText().toString());
        // Two pages, one per photo URL that registerOwnerWithCar gave the car.
        assertEquals(2, ((ViewPager) car.getView().findViewById(R.id.pager)).getAdapter().getCount());

        car.getView().findViewById(R.id.button_feedbacks).performClick();
        RecyclerView reviews = Screens.rows(Screens.waitFor((FragmentActivity) details, FeedbacksFragment.class));
        assertTrue(Screens.texts(reviews.getChildAt(0)).contains("Clean car"));
    }
}
