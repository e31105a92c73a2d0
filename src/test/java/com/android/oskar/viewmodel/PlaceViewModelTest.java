/*
 * Checks that PlaceViewModel turns typed text into place predictions and a picked prediction into
 * coordinates, and that it reports an error when a search runs before the Places client exists.
 * Each test gets a freshly seeded shadow geocoder and a view model built from PlacesFactory on the
 * Robolectric application. tearDown empties the geocoder's address list and clears the
 * ArchTaskExecutor delegate so the next test starts clean.
 */
package com.android.oskar.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.os.Looper;

import com.android.oskar.error.GoogleApiException;
import com.android.oskar.places.PlacesFactory;
import com.android.oskar.ui.Screens;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The welcome screen's place search: PlaceViewModel over the Places connection and the device's geocoder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = Screens.DeviceGeocoder.class)
public class PlaceViewModelTest {

    private PlaceViewModel viewModel;

    @Before
    public void setUp() {
        Screens.runAtOnce();
        // Two of the three seeded addresses start with "spring", which is why the search below
        // expects exactly two predictions; Portland has to be left out.
        Screens.DeviceGeocoder.add("Springfield, IL 62701, USA", 39.78, -89.65);
        Screens.DeviceGeocoder.add("Springdale, AR, USA", 36.18, -94.13);
        Screens.DeviceGeocoder.add("Portland, OR, USA", 45.52, -122.68);
        Application app = RuntimeEnvironment.getApplication();
        // PlacesFactory.create takes a supplier of the application and gets unwrapped with get()
        // before reaching the view model.
        viewModel = new PlaceViewModel(PlacesFactory.create(() -> app).get());
    }

    @After
    public void tearDown() {
        // The list is reached through the class itself, so it outlives each test and would
        // otherwise collect three more addresses per test.
        Screens.DeviceGeocoder.addresses.clear();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void typedTextGivesPredictionsAndThePickedOneItsLocation() {
        // Observing forever keeps the connection LiveData active. The loop below then polls until
        // apiClient is set.
        viewModel.getConnectionResult().observeForever(result -> { });
        // the GoogleApiClient connects on its own worker thread and reports back on the main looper
        for (int i = 0; i < 250 && viewModel.apiClient == null; i++) {
            // Each round advances the main looper's clock by 20 ms and then really sleeps 20 ms,
            // so a callback from the worker thread can arrive. After 250 rounds (about 5 s of real
            // sleep) the test goes on regardless.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }

        viewModel.searchPlaces("spring", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        List<AutocompletePrediction> predictions = viewModel.getPredictions().getValue();
        assertEquals(2, predictions.size());
        // Springdale sits at index 1, so index 0 is Springfield, and fetching it must give the
        // seeded 39.78, -89.65.
        assertEquals("Springdale, AR, USA", predictions.get(1).getFullText(null).toString());

        viewModel.fetchPlace(predictions.get(0).getPlaceId());
        // idle() runs only what is already queued on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
        LatLng location = viewModel.getSelectedLocation().getValue();
        assertEquals(39.78, location.latitude, 1e-9);
        assertEquals(-89.65, location.longitude, 1e-9);
    }

    @Test
    public void searchBeforeThePlacesServiceConnectsIsAnError() {
        // Unlike the first test, nothing observes the connection result and nothing waits, so the
        // search happens while apiClient is still unset.
        viewModel.getUiError().observeForever(error -> { });
        viewModel.searchPlaces("spring", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(viewModel.getUiError().getValue() instanceof GoogleApiException);
    }
}
