/*
 * Runs the owner's jobs end to end, starting from the app screens and checking the results against
 * the back end through the Owner helper. setUp adds one kiosk and the model ranges that the year,
 * make and model spinners load from, then registers two owners with one car each: the first with a
 * payout code, the second without. Each test signs in and taps through fragments and dialogs,
 * idling the looper so that requests and LiveData updates reach the views. The private helpers
 * fill forms, add photos and availabilities, pick spinner values, and replay a swipe gesture as
 * timed touch events.
 */
package com.android.oskar.ui.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.oskar.ui.Screens;
import com.android.oskar.ui.activity.AddCarActivity;
import com.android.oskar.ui.activity.RegistrationActivity;
import com.android.oskar.ui.activity.StripeAccountActivity;
import com.android.oskar.ui.activity.TripDetailsActivity;
import com.android.oskar.ui.activity.WebActivity;
import com.android.oskar.ui.fragment.AddCarFragment;
import com.android.oskar.ui.fragment.BankAccountFragment;
import com.android.oskar.ui.fragment.CarAvailabilityFragment;
import com.android.oskar.ui.fragment.CarListingFragment;
import com.android.oskar.ui.fragment.CarLocationsFragment;
import com.android.oskar.ui.fragment.HomeFragment;
import com.android.oskar.ui.fragment.MoreFragment;
import com.android.oskar.ui.fragment.RegistrationFragment;
import com.android.oskar.ui.fragment.OwnerTripDetailsFragment;
import com.android.oskar.ui.fragment.TripListFragment;
import com.android.oskar.ui.fragment.VirtualInspectionFragment;
import com.android.oskar.ui.fragment.WebFragment;
import com.google.gson.JsonObject;
import com.oskcar.app.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Servers;

/** The owner's jobs, each from the app's start with an owner signed in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class OwnerJobsTest {

    /**
     * A fresh set of servers is built in every setUp and stopped in every tearDown, so no test
     * sees another test's cars or trips.
     */
    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        // The kiosk id returned here is the location that both registered cars are placed at. It
        // is also the only result of the "New" search in fillCar.
        long kiosk = servers.api.addLocation("New York", "NY", "10001", "350 5th Ave, New York", 40.7484, -73.9857);
        // Spinner lists come from these ranges: the sign-up test picks 2020 and the Civic model,
        // and the edit test waits for the Camry model to be reselected.
        servers.vin.addModel("Toyota", "Camry", 1983, 2025).addModel("Honda", "Civic", 1972, 2025);
        Owner.register(servers, "olga@example.com", kiosk, "ac_code");
        // This owner has no payout code, which the Stripe account test relies on to get the "No
        // payout account" refusal.
        Owner.register(servers, "nils@example.com", kiosk, null);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void ownerDeletesTheListedCarBySwipingItAsideAndTappingItsEnd() throws Exception {
        HomeFragment home = Screens.signIn("olga@example.com", "secret123");
        CarListingFragment listings = Screens.waitFor(home.getActivity(), CarListingFragment.class);
        RecyclerView list = listings.getView().findViewById(R.id.recycler_view);
        Screens.idle();
        // Registration gives the owner exactly one car, so the list starts with one row.
        assertEquals(1, list.getAdapter().getItemCount());
        swipeAsideAndTapItsEnd(home.getActivity(), list.getChildAt(0));
        assertEquals(0, list.getAdapter().getItemCount());
        // The back end is checked as well as the adapter, so the delete must reach the server and
        // not only the list.
        assertEquals(0, Owner.cars(servers, "olga@example.com").size());
    }

    @Test
    public void carWithAnOpenBookingIsNotDeletedAndTheRefusalIsShown() throws Exception {
        // A booking from day 2 to day 4 leaves the car with an open trip, and the back end refuses
        // to delete it.
        Owner.book(servers, "ann@example.com", "olga@example.com", 2, 4);
        HomeFragment home = Screens.signIn("olga@example.com", "secret123");
        RecyclerView list = Screens.waitFor(home.getActivity(), CarListingFragment.class).getView().findViewById(R.id.recycler_view);
        Screens.idle();
        swipeAsideAndTapItsEnd(home.getActivity(), list.getChildAt(0));
        assertEquals("The car has open trips", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, Owner.cars(servers, "olga@example.com").size());
    }

    @Test
    public void carIsNotSavedBeforeTheOwnerConfirmsTheInsuranceInfo() throws Exception {
        HomeFragment home = Screens.signIn("olga@example.com", "secret123");
        Screens.waitFor(home.getActivity(), CarListingFragment.class).getView().findViewById(R.id.button_add).performClick();
        AddCarActivity editor = (AddCarActivity) Screens.next(home.getActivity());
        Screens.waitFor(editor, AddCarFragment.class).getView().findViewById(R.id.button_next).performClick();
        Screens.idle();
        assertEquals(editor.getString(R.string.dialog_message_read_insurance_info),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The insurance switch is never toggled here, so Next only shows the consent dialog and no
        // car is added beyond the registered one.
        assertEquals(1, Owner.cars(servers, "olga@example.com").size());
    }

    @Test
    public void ownerRejectsABookingWithAReasonFromItsDetails() throws Exception {
        long id = Owner.book(servers, "ann@example.com", "olga@example.com", 2, 4);
        HomeFragment home = Screens.signIn("olga@example.com", "secret123");
        Screens.tab(home, "Bookings");
        TripListFragment trips = Screens.waitFor(home.getActivity(), TripListFragment.class);
        RecyclerView list = trips.getView().findViewById(R.id.recycler_view);
        Screens.idle();
        list.getChildAt(0).performClick();
        TripDetailsActivity details = (TripDetailsActivity) Screens.next(home.getActivity());
        OwnerTripDetailsFragment trip = Screens.waitFor(details, OwnerTripDetailsFragment.class);
        trip.getView().findViewById(R.id.button_reject).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((TextView) reason.findViewById(R.id.edit_rejection_reason)).setText("In the garage that week");
        reason.findViewById(R.id.button_reject).performClick();
        Screens.idle();
        // The reason is checked on the back end first. The second idle then lets the details
        // screen show the updated trip.
        assertEquals("In the garage that week", Owner.trip(servers, "olga@example.com", id).get("RejectMessage").getAsString());
        Screens.idle();
        assertEquals("In the garage that week", ((TextView) trip.getView().findViewById(R.id.text_rejection_reason)).getText().toString());
    }

    @Test
    public void ownerConfirmsLeavingTheKeysAtTheKioskFromTheTripDetails() throws Exception {
        long id = Owner.book(servers, "ann@example.com", "olga@example.com", 2, 4);
        // The booking is approved through the back end, not the screens, before the owner opens
        // it.
        Owner.approve(servers, "olga@example.com", id);
        HomeFragment home = Screens.signIn("olga@example.com", "secret123");
        Screens.tab(home, "Bookings");
        RecyclerView list = Screens.waitFor(home.getActivity(), TripListFragment.class).getView().findViewById(R.id.recycler_view);
        Screens.idle();
        list.getChildAt(0).performClick();
        TripDetailsActivity details = (TripDetailsActivity) Screens.next(home.getActivity());
        View trip = Screens.waitFor(details, OwnerTripDetailsFragment.class).getView();
        Screens.idle();
        trip.findViewById(R.id.button_drop_off).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The trip status the back end stores after the confirmed drop-off must be 10.
        assertEquals(10, Owner.trip(servers, "olga@example.com", id).get("TripStatusId").getAsInt());
    }

    @Test
    public void ownerWithoutAPayoutAccountIsToldSoAndTheStripeScreenCloses() {
        HomeFragment home = Screens.signIn("nils@example.com", "secret123");
        Screens.tab(home, "More");
        Screens.waitFor(home.getActivity(), MoreFragment.class).getView().findViewById(R.id.button_owner_bank_account).performClick();
        StripeAccountActivity stripe = (StripeAccountActivity) Screens.next(home.getActivity());
        Screens.idle();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No payout account", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // Confirming the error dialog must finish StripeAccountActivity, which the isFinishing
        // check observes after idling.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(stripe.isFinishing());
    }

    @Test
    public void ownerSignsUpWithACarLookedUpByVinAndConnectsThePayoutAccountThroughStripe() throws Exception {
        FragmentActivity start = (FragmentActivity) Screens.start();
        start.findViewById(R.id.button_become_provider).performClick();
        RegistrationActivity signUp = (RegistrationActivity) Screens.next(start);
        View user = Screens.waitFor(signUp, RegistrationFragment.class).getView();
        // Each field id is looked up by its resource name at runtime, so one loop fills all six
        // fields of the registration form.
        String[][] fields = {{"edit_first_name", "Petra"}, {"edit_last_name", "Nowak"}, {"edit_phone_number", "5550002222"},
                {"edit_email", "petra@example.com"}, {"edit_password", "secret123"}, {"edit_password_confirm", "secret123"}};
        for (String[] field : fields) {
            ((TextView) user.findViewById(signUp.getResources().getIdentifier(field[0], "id", signUp.getPackageName()))).setText(field[1]);
        }
        user.findViewById(R.id.switch_middle_name).performClick();
        user.findViewById(R.id.button_continue).performClick();
        // fillCar ends by tapping Next, so the availability screen appears next. Availability then
        // moves on to the virtual inspection screen, which is skipped with its Next button.
        fillCar(signUp, Screens.waitFor(signUp, AddCarFragment.class).getView());
        addAvailability(Screens.waitFor(signUp, CarAvailabilityFragment.class));
        Screens.waitFor(signUp, VirtualInspectionFragment.class).getView().findViewById(R.id.button_next).performClick();
        BankAccountFragment bank = Screens.waitFor(signUp, BankAccountFragment.class);

        // Stripe's page redirects back with the authorization code
        bank.getView().findViewById(R.id.button_stripe_connect).performClick();
        // Robolectric does not launch started activities, so the Stripe connect intent is taken
        // from the queue and WebActivity is built from it by hand.
        Intent connect = shadowOf(signUp).getNextStartedActivityForResult().intent;
        WebActivity web = Robolectric.buildActivity(WebActivity.class, connect).setup().get();
        WebView page = Screens.waitFor(web, WebFragment.class).getView().findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://connect.stripe.com/express/oauth/authorize"));
        // A page start on the redirect URL carrying a code must make the web screen finish with a
        // result.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://api.carshare.example/?code=ac_123", null);
        assertTrue(web.isFinishing());
        // The web activity's result is handed back to the sign-up activity by hand, because
        // Robolectric does not return it on its own.
        shadowOf(signUp).receiveResult(connect, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Screens.idle();
        bank.getView().findViewById(R.id.button_submit).performClick();
        Screens.idle();

        JsonObject car = Owner.lastCar(servers, "petra@example.com");
        // The expected make, model, year and plate are the values that fillCar picks and types.
        assertEquals("Honda Civic 2020 XYZ987", car.get("Make").getAsString() + " " + car.get("Model").getAsString()
                + " " + car.get("Year").getAsString() + " " + car.get("LicensePlateNumber").getAsString());
        // The photo list's adapter also counts the add item, so the 2 items seen in fillCar are
        // this one photo.
        assertEquals(1, car.getAsJsonArray("Photos").size());
        assertEquals(1, car.getAsJsonArray("Available").size());
        // The link must contain an account id made from the hex hash code of "ac_123", the code
        // carried by the redirect.
        assertTrue(Owner.stripeLink(servers, "petra@example.com").contains("/acct_" + Integer.toHexString("ac_123".hashCode()) + "/"));
    }

    @Test
    public void ownerEditsTheCarReplacingItsPhoto() throws Exception {
        HomeFragment home = Screens.signIn("olga@example.com", "secret123");
        RecyclerView list = Screens.waitFor(home.getActivity(), CarListingFragment.class).getView().findViewById(R.id.recycler_view);
        Screens.idle();
        list.getChildAt(0).findViewById(R.id.button_edit).performClick();
        AddCarActivity editor = (AddCarActivity) Screens.next(home.getActivity());
        View form = Screens.waitFor(editor, AddCarFragment.class).getView();
        Screens.idle();
        RecyclerView photos = form.findViewById(R.id.recycler_view_images);
        // The adapter holds the add item at position 0 plus the registered photo at position 1.
        // Removing position 1 leaves only the add item.
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(1).findViewById(R.id.button_remove).performClick();
        Screens.idle();
        assertEquals(1, photos.getAdapter().getItemCount());
        addPhoto(editor, photos);
        Spinner model = form.findViewById(R.id.spinner_model);
        // Idles up to 50 times, stopping once the model spinner shows Camry again. If it never
        // does, the loop ends quietly and the later checks run anyway.
        for (int i = 0; i < 50 && !"Camry".equals(model.getSelectedItem()); i++) {
            Screens.idle(); // the VIN lists load one after another before the car's model is picked again
        }
        form.findViewById(R.id.switch_insurance_info).performClick();
        form.findViewById(R.id.button_next).performClick();
        addAvailability(Screens.waitFor(editor, CarAvailabilityFragment.class));
        Screens.waitFor(editor, VirtualInspectionFragment.class);

        JsonObject car = Owner.lastCar(servers, "olga@example.com");
        // The VIN is still the one given at registration, because the edit does not change it.
        assertEquals("1HGCM82633A004352", car.get("VinNumber").getAsString());
        assertEquals(car.toString(), 1, car.getAsJsonArray("Photos").size());
        String photo = car.getAsJsonArray("Photos").get(0).getAsString();
        // The one photo is now under the upload bucket with a name starting "car", not the old.jpg
        // the owner was registered with.
        assertTrue(photo, photo.startsWith(servers.s3.url() + "demo-uploads-bucket/car"));
    }

    /** Fills the car screen: kiosk, VIN taxonomy picks, texts, a photo and the insurance consent; then Next. */
    private static void fillCar(FragmentActivity editor, View form) throws Exception {
        // the kiosk, picked from the searched list in CarLocationActivity
        form.findViewById(R.id.text_car_location).performClick();
        // Tapping the location field starts the locations activity; Screens.next hands back that
        // started activity.
        Activity locations = Screens.next(editor);
        CarLocationsFragment search = Screens.waitFor((FragmentActivity) locations, CarLocationsFragment.class);
        ((TextView) search.getView().findViewById(R.id.edit_search)).setText("New");
        Screens.idle();
        RecyclerView found = search.getView().findViewById(R.id.recycler_view_locations);
        // The search "New" must match the single kiosk from setUp.
        assertEquals(1, found.getAdapter().getItemCount());
        found.getChildAt(0).findViewById(R.id.text_location).performClick();
        Screens.idle();
        assertTrue(locations.isFinishing());
        // The locations activity finishes first. Another idle then lets the form receive the
        // picked kiosk and show its address.
        Screens.idle();
        assertTrue(((TextView) form.findViewById(R.id.text_car_location)).getText().toString().contains("350 5th Ave"));

        // year, make and model from the VIN API, each list loaded after the one before is picked
        pick(form, R.id.spinner_year, "2020");
        pick(form, R.id.spinner_make, "Honda");
        pick(form, R.id.spinner_model, "Civic");
        ((TextView) form.findViewById(R.id.edit_color)).setText("blue");
        ((TextView) form.findViewById(R.id.edit_license)).setText("XYZ987");
        ((TextView) form.findViewById(R.id.edit_vin)).setText("2HGFC2F59LH000001");

        // a photo, picked through the cropper
        RecyclerView photos = form.findViewById(R.id.recycler_view_images);
        addPhoto(editor, photos);
        // The count is 2: the add item plus the photo that was just added.
        assertEquals(2, photos.getAdapter().getItemCount());

        form.findViewById(R.id.switch_insurance_info).performClick();
        form.findViewById(R.id.button_next).performClick();
    }

    /** Taps the add item of the photo list and picks a new JPEG where the cropper asks for an image. */
    private static void addPhoto(FragmentActivity editor, RecyclerView photos) throws Exception {
        // A 16 by 9 JPEG is written to a temp file, so the cropper gets a real image file to read.
        File photo = File.createTempFile("car", ".jpg");
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        int before = photos.getAdapter().getItemCount();
        // Position 0 of the photo list is the add item. Tapping it starts the image pick for a
        // result.
        photos.getChildAt(0).performClick();
        Intent pickImage = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idles up to 20 times until the photo count changes. It returns without failing if the
        // count never grows, so callers check the count themselves.
        for (int i = 0; i < 20 && photos.getAdapter().getItemCount() == before; i++) {
            Screens.idle();
        }
    }

    /** Adds an availability from the next hour for a day (start date, start time, end date, end time), then Continue. */
    private static void addAvailability(CarAvailabilityFragment availability) {
        RecyclerView windows = availability.getView().findViewById(R.id.recycler_view);
        int before = windows.getAdapter().getItemCount();
        availability.getView().findViewById(R.id.button_add).performClick();
        // Four dialogs follow in turn (start date, start time, end date, end time), and each is
        // accepted with its preset value before the next appears.
        for (int i = 0; i < 4; i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).performClick();
            Screens.idle();
        }
        // The list must grow by exactly one window, whatever it held before.
        assertEquals(before + 1, windows.getAdapter().getItemCount());
        availability.getView().findViewById(R.id.text_car_insurance).performClick();
    }

    /** Opens a spinner's choice as a person would pick it, and lets the next list load. */
    private static void pick(View form, int spinnerId, String value) {
        Spinner spinner = form.findViewById(spinnerId);
        // Values are matched with equals against each item. A match is selected and followed by an
        // idle, so the spinner that depends on it can load.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (value.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                Screens.idle();
                return;
            }
        }
        // Fails with the value and the number of choices when the loaded list lacks it, for
        // example when a dependent list has not loaded yet.
        throw new AssertionError("no " + value + " in " + spinner.getCount() + " choices");
    }

    /** Swipes a listed car left, then taps its uncovered right end. */
    private static void swipeAsideAndTapItsEnd(Activity main, View row) {
        Rect rect = new Rect();
        row.getGlobalVisibleRect(rect);
        // With a 1200-pixel-wide row, the press starts at x = right − 10. Each of the ten moves
        // shifts left by 100 pixels (1200 / 12), 10 ms apart, so the lift happens at 110 ms, 1000
        // pixels left of the press.
        touch(main, MotionEvent.ACTION_DOWN, rect.right - 10, rect.centerY(), 0);
        for (int i = 1; i <= 10; i++) {
            touch(main, MotionEvent.ACTION_MOVE, rect.right - 10 - i * rect.width() / 12, rect.centerY(), i * 10);
        }
        touch(main, MotionEvent.ACTION_UP, rect.right - 10 - 10 * rect.width() / 12, rect.centerY(), 110);
        Screens.idle();
        // A separate down/up pair 50 ms apart is a tap on the row's right end, where the swipe has
        // uncovered the delete target.
        touch(main, MotionEvent.ACTION_DOWN, rect.right - 10, rect.centerY(), 0);
        touch(main, MotionEvent.ACTION_UP, rect.right - 10, rect.centerY(), 50);
        Screens.idle();
        Screens.idle();
    }

    /**
     * Holds the down time of the current gesture, so the move and up events that follow share it.
     * It is static, so it persists between gestures and tests.
     */
    private static long downTime;

    private static void touch(Activity activity, int action, float x, float y, long at) {
        // Only a down event starts a new gesture time. Any other event uses the time of the last
        // down, so each gesture must begin with ACTION_DOWN.
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
        // The event time is the down time plus the offset `at`, which gives the gesture detector
        // the spacing between events.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + at, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
