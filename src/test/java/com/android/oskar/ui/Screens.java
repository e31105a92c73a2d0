package com.android.oskar.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.android.oskar.AppStartTest;
import com.android.oskar.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Drives the app as a person does: from SplashActivity on, through the screens each one opens. */
public final class Screens {

    /** The device's geocoding service: finds the known addresses whose line holds the typed text. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        public static final List<Address> addresses = new ArrayList<>();

        public static void add(String line, double latitude, double longitude) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, line);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            addresses.add(address);
        }

        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            for (Address address : addresses) {
                if (address.getAddressLine(0).toLowerCase(Locale.US).contains(name.toLowerCase(Locale.US))) {
                    found.add(address);
                }
            }
            listener.onGeocode(found);
        }
    }

    private Screens() {
    }

    static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    static void check(Fragment fragment, int id) {
        ((android.widget.CompoundButton) fragment.getView().findViewById(id)).setChecked(true);
    }

    /** LiveData and Room's background work run at once on the calling thread, until setDelegate(null). */
    public static void runAtOnce() {
        android.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(new android.arch.core.executor.TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    /** A server time the given number of days from now. */
    public static String date(int daysFromNow) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_YEAR, daysFromNow);
        return com.android.oskar.util.Convert.formatServerTimestamp(cal);
    }

    public static com.android.oskar.data.RegistrationUser user(String email, boolean owner) {
        return com.android.oskar.data.RegistrationUser.create("Ann", null, true, "Lee", "5551234567", email, owner, "secret123",
                "secret123", "ann");
    }

    /** A renter signed up on the back end beforehand, as the sign-up screens would. */
    static String registerRenter(server.Servers servers, String email, String password) throws java.io.IOException {
        String answer = post(servers, "api/register/RegisterRenter", "{\"Email\":\"" + email + "\",\"Password\":\"" + password
                + "\",\"ConfirmPassword\":\"" + password
                + "\",\"FirstName\":\"Ann\",\"LastName\":\"Lee\",\"NoMiddleName\":true,\"PhoneNumber\":\"5551234567\","
                + "\"DriverLicense\":{\"Number\":\"D1234567\",\"State\":\"NY\"}}");
        java.util.regex.Matcher token = java.util.regex.Pattern.compile("\"AccessToken\":\"([^\"]+)\"").matcher(answer);
        return token.find() ? token.group(1) : null;
    }

    /** A token made at the Stripe stand-in for the card 4242 4242 4242 4242, as the card dialog makes one. */
    public static String cardToken(server.Servers servers) throws java.io.IOException {
        okhttp3.RequestBody card = new okhttp3.FormBody.Builder().add("card[number]", "4242424242424242")
                .add("card[exp_month]", "12").add("card[exp_year]", String.valueOf(java.time.Year.now().getValue() + 3)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(servers.stripe.url() + "v1/tokens").post(card).build()).execute()) {
            return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("id").getAsString();
        }
    }

    /** Posts a JSON body to the back end stand-in, as the user with the given token (or none); returns the answer. */
    static String post(server.Servers servers, String path, String token, String body) throws java.io.IOException {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(servers.api.url() + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            String answer = response.body().string();
            if (!response.isSuccessful()) {
                throw new AssertionError(answer);
            }
            return answer;
        }
    }

    /** Reads a path of the back end stand-in as the user with the given token. */
    static String get(server.Servers servers, String path, String token) throws java.io.IOException {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(servers.api.url() + path).header("Authorization", "Bearer " + token).build()).execute()) {
            return response.body().string();
        }
    }

    static String post(server.Servers servers, String path, String body) throws java.io.IOException {
        return post(servers, path, null, body);
    }

    /** An owner signed up on the back end with a Toyota Camry (two photos) at the kiosk, free from yesterday for 30 days. */
    static String registerOwnerWithCar(server.Servers servers, long kiosk) throws java.io.IOException {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.add(java.util.Calendar.DAY_OF_YEAR, -1);
        java.util.Calendar until = java.util.Calendar.getInstance();
        until.add(java.util.Calendar.DAY_OF_YEAR, 30);
        String answer = post(servers, "api/register/RegisterOwner", "{\"Email\":\"owner@example.com\",\"Password\":\"secret123\","
                + "\"ConfirmPassword\":\"secret123\",\"FirstName\":\"Bob\",\"LastName\":\"Ray\",\"NoMiddleName\":true,"
                + "\"Car\":{\"LocationId\":" + kiosk + ",\"Year\":\"2019\",\"Make\":\"Toyota\",\"Model\":\"Camry\",\"Odometer\":1,"
                + "\"Transmission\":2,\"Color\":\"red\",\"LicensePlateNumber\":\"ABC123\",\"VINNumber\":\"1HGCM82633A004352\",\"Class\":1,"
                + "\"Photos\":[\"" + servers.s3.url() + "cars/front.jpg\",\"" + servers.s3.url() + "cars/back.jpg\"]},"
                + "\"CarAvailability\":[{\"From\":\"" + format.format(from.getTime()) + "\",\"Until\":\""
                + format.format(until.getTime()) + "\"}],\"PaymentToken\":\"stripe-code\"}");
        java.util.regex.Matcher token = java.util.regex.Pattern.compile("\"AccessToken\":\"([^\"]+)\"").matcher(answer);
        return token.find() ? token.group(1) : null;
    }

    /** An owner's Camry at a Springfield kiosk, booked by renter ann@example.com from tomorrow for two days. */
    static String[] bookedTrip(server.Servers servers) throws java.io.IOException {
        return bookedTrip(servers, servers.api.addLocation("Springfield", "IL", "62701", "1 Main St", 39.78, -89.65), 1);
    }

    /** The same, at a given kiosk, from the given day on. */
    static String[] bookedTrip(server.Servers servers, long kiosk, int fromDay) throws java.io.IOException {
        String owner = registerOwnerWithCar(servers, kiosk);
        String renter = registerRenter(servers, "ann@example.com", "secret123");
        post(servers, "api/stripe/RenterPayment?token=" + cardToken(servers), renter, "{}");
        java.util.regex.Matcher car = java.util.regex.Pattern.compile("\"Id\":(\\d+)").matcher(get(servers, "api/cars/My", owner));
        car.find();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.add(java.util.Calendar.DAY_OF_YEAR, fromDay);
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.DAY_OF_YEAR, fromDay + 2);
        java.util.regex.Matcher trip = java.util.regex.Pattern.compile("\"TripId\":(\\d+)").matcher(post(servers, "api/trips", renter,
                "{\"CarId\":" + car.group(1) + ",\"Start\":\"" + format.format(start.getTime())
                + "\",\"End\":\"" + format.format(end.getTime()) + "\"}"));
        trip.find();
        return new String[] {owner, renter, trip.group(1), car.group(1)};
    }

    /** The trip handed over on the back end: accepted, keys left by the owner and picked up by the renter. */
    static void activate(server.Servers servers, String[] trip) throws java.io.IOException {
        post(servers, "api/trips/approve/" + trip[2], trip[0], "{\"Status\":3}");
        post(servers, "api/trips/activate/owner/" + trip[2], trip[0], "{}");
        post(servers, "api/trips/activate/renter/" + trip[2], trip[1], "{}");
    }

    /** Signs the renter in and opens the booked trip from My trips. */
    static Fragment openRenterTrip() {
        com.android.oskar.ui.fragment.HomeFragment home = signIn("ann@example.com", "secret123");
        tab(home, "My trips");
        rows(waitFor(home.getActivity(), com.android.oskar.ui.fragment.TripListFragment.class)).getChildAt(0).performClick();
        FragmentActivity trip = (FragmentActivity) next(home.getActivity());
        Fragment details = waitFor(trip, com.android.oskar.ui.fragment.RenterTripDetailsFragment.class);
        TextView status = details.getView().findViewById(com.oskcar.app.R.id.text_trip_status);
        for (int i = 0; i < 20 && status.length() == 0; i++) {
            idle();
        }
        return details;
    }

    /** Presses OK on the picker dialog on top, as it stands. */
    static void ok() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.oskcar.app.R.id.dialog_ok_button).performClick();
        idle();
    }

    /** On the search options: from the next hour until a day later, then search. */
    static void searchWithDates(Fragment options) {
        options.getView().findViewById(com.oskcar.app.R.id.text_from).performClick();
        ok();
        ok();
        options.getView().findViewById(com.oskcar.app.R.id.text_until).performClick();
        ok();
        ok();
        options.getView().findViewById(com.oskcar.app.R.id.button_search).performClick();
    }

    /** Idles until the list shows at least one row. */
    static android.support.v7.widget.RecyclerView rows(Fragment fragment) {
        android.support.v7.widget.RecyclerView list = fragment.getView().findViewById(com.oskcar.app.R.id.recycler_view);
        for (int i = 0; i < 20 && list.getChildCount() == 0; i++) {
            idle();
        }
        return list;
    }

    /** Logs in from the welcome screen and returns the main screen's home. */
    public static com.android.oskar.ui.fragment.HomeFragment signIn(String email, String password) {
        FragmentActivity start = (FragmentActivity) start();
        Fragment login = openLogin(start);
        type(login, com.oskcar.app.R.id.edit_email, email);
        type(login, com.oskcar.app.R.id.edit_password, password);
        login.getView().findViewById(com.oskcar.app.R.id.button_login).performClick();
        return waitFor((FragmentActivity) next(start), com.android.oskar.ui.fragment.HomeFragment.class);
    }

    /** Opens the log in screen from the welcome screen. */
    static com.android.oskar.ui.fragment.LoginFragment openLogin(Activity start) {
        start.findViewById(com.oskcar.app.R.id.button_login).performClick();
        return waitFor((FragmentActivity) start, com.android.oskar.ui.fragment.LoginFragment.class);
    }

    /** Selects the home screen's tab that has the given text. */
    public static void tab(com.android.oskar.ui.fragment.HomeFragment home, String text) {
        android.support.design.widget.TabLayout tabs = home.getView().findViewById(com.oskcar.app.R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                idle();
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** Starts the app at SplashActivity and returns the screen it leads to. */
    public static Activity start() {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Waits for the screen that the given one starts, and shows it. */
    public static Activity next(Activity from) {
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return Robolectric.buildActivity(AppStartTest.activityClass(intent), intent).setup().get();
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
    }

    /** Lets the main looper and the app's background work run for a while. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the activity shows a fragment of the given class on top. */
    public static <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> type) {
        for (int i = 0; i < 50; i++) {
            idle();
            T found = find(activity.getSupportFragmentManager().getFragments(), type);
            if (found != null && found.getView() != null) {
                return found;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown; visible: " + texts(activity.getWindow().getDecorView()));
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The texts a person sees: each shown TextView's text or hint, in layout order. */
    static List<String> texts(View view) {
        return AppStartTest.texts(view);
    }
}
