package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.oskar.ui.activity.AddCarActivity;
import com.android.oskar.ui.fragment.AddCarFragment;
import com.android.oskar.ui.fragment.CarListingFragment;
import com.android.oskar.ui.fragment.HomeFragment;
import com.oskcar.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/** The owner's Listings tab shows the owner's car, and Edit opens it filled in on the car screen. */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        Screens.registerOwnerWithCar(servers, servers.api.addLocation("Springfield", "IL", "62701", "1 Main St", 39.78, -89.65));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void ownerEditsTheListedCar() {
        HomeFragment home = Screens.signIn("owner@example.com", "secret123");
        RecyclerView cars = Screens.rows(Screens.waitFor(home.getActivity(), CarListingFragment.class));
        assertTrue(Screens.texts(cars.getChildAt(0)).contains("Toyota Camry"));

        cars.getChildAt(0).findViewById(R.id.button_edit).performClick();
        FragmentActivity edit = (FragmentActivity) Screens.next(home.getActivity());
        assertEquals(AddCarActivity.class, edit.getClass());
        AddCarFragment car = Screens.waitFor(edit, AddCarFragment.class);
        EditText plate = car.getView().findViewById(R.id.edit_license);
        for (int i = 0; i < 20 && plate.length() == 0; i++) {
            Screens.idle();
        }
        assertEquals("ABC123", plate.getText().toString());
        assertEquals("1HGCM82633A004352", ((EditText) car.getView().findViewById(R.id.edit_vin)).getText().toString());
    }
}
