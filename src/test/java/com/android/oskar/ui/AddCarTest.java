package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.oskar.ui.activity.AddCarActivity;
import com.android.oskar.ui.activity.CarLocationActivity;
import com.android.oskar.ui.fragment.AddCarFragment;
import com.android.oskar.ui.fragment.CarListingFragment;
import com.android.oskar.ui.fragment.CarLocationsFragment;
import com.android.oskar.ui.fragment.HomeFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The owner adds a car: year, make and model from the VIN lookups, and the pick-up location from the kiosks. */
@RunWith(RobolectricTestRunner.class)
public class AddCarTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        servers.vin.addModel("Toyota", "Camry", 2015, 2020).addModel("Honda", "Civic", 2018, 2020);
        Screens.registerOwnerWithCar(servers, servers.api.addLocation("Springfield", "IL", "62701", "1 Main St", 39.78, -89.65));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** Idles until the spinner holds the item, and picks it. */
    private static void pick(Spinner spinner, String item) {
        for (int i = 0; i < 20; i++) {
            for (int position = 0; position < spinner.getAdapter().getCount(); position++) {
                if (item.equals(spinner.getAdapter().getItem(position))) {
                    spinner.setSelection(position);
                    Screens.idle();
                    return;
                }
            }
            Screens.idle();
        }
        throw new AssertionError(item + " never offered");
    }

    @Test
    public void makesAndModelsFollowThePickedYearAndTheKioskIsPicked() {
        HomeFragment home = Screens.signIn("owner@example.com", "secret123");
        Screens.waitFor(home.getActivity(), CarListingFragment.class).getView().findViewById(R.id.button_add).performClick();
        FragmentActivity addCar = (FragmentActivity) Screens.next(home.getActivity());
        assertEquals(AddCarActivity.class, addCar.getClass());
        AddCarFragment car = Screens.waitFor(addCar, AddCarFragment.class);

        pick(car.getView().findViewById(R.id.spinner_year), "2019");
        Spinner make = car.getView().findViewById(R.id.spinner_make);
        pick(make, "Honda");
        pick(car.getView().findViewById(R.id.spinner_model), "Civic");
        assertEquals(3, make.getAdapter().getCount());

        car.getView().findViewById(R.id.text_car_location).performClick();
        FragmentActivity location = (FragmentActivity) Screens.next(addCar);
        assertEquals(CarLocationActivity.class, location.getClass());
        CarLocationsFragment kiosks = Screens.waitFor(location, CarLocationsFragment.class);
        ((TextView) kiosks.getView().findViewById(R.id.edit_search)).setText("Spring");
        RecyclerView found = kiosks.getView().findViewById(R.id.recycler_view_locations);
        for (int i = 0; i < 20 && found.getChildCount() == 0; i++) {
            Screens.idle();
        }
        assertTrue(Screens.texts(found.getChildAt(0)).toString(), Screens.texts(found.getChildAt(0)).toString().contains("1 Main St"));
        found.getChildAt(0).findViewById(R.id.text_location).performClick();
        Screens.idle();
        assertTrue(location.isFinishing());
    }
}
