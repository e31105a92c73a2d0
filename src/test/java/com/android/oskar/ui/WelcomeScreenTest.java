/*
 * Checks that the welcome screen's search shows the "no place" dialog unless a place is still
 * picked from the autocomplete. The class config shadows the device geocoder with
 * Screens.DeviceGeocoder, so suggestions come only from the addresses a test adds to it. The
 * second test picks a suggestion and then types over it, and expects the pick to be dropped.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.oskcar.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The welcome screen refuses a search without a picked place (the autocomplete and search are driven in SearchTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.DeviceGeocoder.class)
public class WelcomeScreenTest {

    @Test
    public void searchWithoutAPickedPlaceAsksForOne() {
        // The field gets text, but no suggestion is ever chosen, so the search has no picked
        // place.
        Activity start = Screens.start();
        ((AutoCompleteTextView) start.findViewById(R.id.edit_city_or_zip)).setText("Nowhere");
        start.findViewById(R.id.button_search).performClick();
        Screens.idle();
        // The dialog's text is read from every text in its decor view, so the assertion does not
        // depend on which view holds the message.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(start.getString(R.string.dialog_message_no_place_input)));
    }

    @Test
    public void placeTypedOverAfterItWasPickedIsNoLongerSearched() {
        // The geocoder is given one address, so typing "Spring" yields exactly one suggestion at
        // position 0.
        Screens.DeviceGeocoder.add("Springfield, IL 62701, USA", 39.78, -89.65);
        Activity start = Screens.start();
        AutoCompleteTextView place = start.findViewById(R.id.edit_city_or_zip);
        place.setText("Spring");
        // Idling lets the geocoder lookup finish and fill the dropdown before a suggestion is
        // selected.
        Screens.idle();
        place.setListSelection(0);
        place.performCompletion();
        // Replacing the text after performCompletion must discard the pick, so the search is
        // refused in the same way as in the first test.
        place.setText("Nowhere");
        start.findViewById(R.id.button_search).performClick();
        Screens.idle();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(start.getString(R.string.dialog_message_no_place_input)));
    }
}
