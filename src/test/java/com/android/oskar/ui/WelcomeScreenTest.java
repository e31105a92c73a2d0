package com.android.oskar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.android.oskar.ui.activity.StartActivity;
import com.android.oskar.ui.fragment.SearchOptionsFragment;
import com.oskcar.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The welcome screen: a place typed with autocomplete, picked, and searched opens the search options. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.DeviceGeocoder.class)
public class WelcomeScreenTest {

    @Test
    public void pickedPlaceOpensTheSearchOptions() {
        Screens.DeviceGeocoder.add("Springfield, IL 62701, USA", 39.78, -89.65);
        Screens.DeviceGeocoder.add("Portland, OR, USA", 45.52, -122.68);
        StartActivity start = (StartActivity) Screens.start();

        AutoCompleteTextView place = start.findViewById(R.id.edit_city_or_zip);
        place.setText("Spring");
        Screens.idle();
        assertEquals(1, place.getAdapter().getCount());
        assertEquals("Springfield, IL 62701, USA", place.getAdapter().getItem(0));

        place.setListSelection(0);
        place.performCompletion();
        start.findViewById(R.id.button_search).performClick();

        SearchOptionsFragment options = Screens.waitFor(start, SearchOptionsFragment.class);
        assertEquals("Springfield, IL 62701, USA", ((TextView) options.getView().findViewById(R.id.edit_search)).getText().toString());
    }

    @Test
    public void searchWithoutAPickedPlaceAsksForOne() {
        Activity start = Screens.start();
        ((AutoCompleteTextView) start.findViewById(R.id.edit_city_or_zip)).setText("Nowhere");
        start.findViewById(R.id.button_search).performClick();
        Screens.idle();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(start.getString(R.string.dialog_message_no_place_input)));
    }
}
