/*
 * Runs account, car, booking, trip and payment flows through a ServerApiClient assembled from
 * NetworkModule's network service and device id. The client also gets a fixed DeviceToken and a
 * Gson-backed NetworkErrorHandler. Each test gets a fresh Servers instance with one seeded
 * location, registers users through the client, then chains calls using the tokens and ids of
 * earlier results. Expected failures are read with errorOf rather than by catching exceptions.
 */
package com.android.oskar.network;

import static com.android.oskar.ui.Screens.date;
import static com.android.oskar.ui.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.android.oskar.data.Availability;
import com.android.oskar.data.Car;
import com.android.oskar.data.CarClass;
import com.android.oskar.data.CarIssue;
import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.data.DriverLicense;
import com.android.oskar.data.Feedback;
import com.android.oskar.data.InsuranceInfo;
import com.android.oskar.data.Odometer;
import com.android.oskar.data.RentalRate;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.data.ShortCar;
import com.android.oskar.data.Transmission;
import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.android.oskar.data.VirtualInspection;
import com.android.oskar.error.RegistrationException;
import com.android.oskar.error.ServerException;
import com.android.oskar.error.UnauthorizedException;
import com.android.oskar.ui.Screens;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.exceptions.CompositeException;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Servers;

/** Jobs through the app's ServerApiClient, built as NetworkModule builds it, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ServerJobsTest {

    private Servers servers;
    private ServerApiClient client;
    /**
     * Id returned by addLocation; every car the tests create refers to this location.
     */
    private long location;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        location = servers.api.addLocation("New York", "NY", "10001", "350 5th Ave", 40.7484, -73.9857);
        NetworkModule module = new NetworkModule();
        client = new ServerApiClient(module.provideNetworkService(), new DeviceToken("push-token"),
                module.provideDeviceId(RuntimeEnvironment.getApplication()), new NetworkErrorHandler(new Gson()));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * The availability is created with car id 0 and covers date(1) to date(30), so later searches
     * must fall inside that range.
     */
    private CurrentUser registerOwner(String email) {
        Car car = Car.create("2019", "Toyota", "Camry", Odometer.UNDER_50K, Transmission.AUTOMATIC, "red",
                "ABC123", "1HGCM82633A004352", CarClass.PREMIUM_ELITE,
                CarLocation.create(location, null, null, null, null, 0, 0), 0);
        // Passes true to user, the flag later seen as isCarProvider on the returned owner.
        return client.registerOwner(user(email, true), car, Collections.singletonList("http://photo/1.jpg"),
                Collections.singletonList(Availability.create(0, date(1), date(30))), null, "stripe-code")
                .blockingFirst();
    }

    private CurrentUser registerRenter(String email) {
        return client.registerRenter(user(email, false),
                DriverLicense.create("D1234567", "NY", "10001", "1990-01-01", "123456789", false, null),
                InsuranceInfo.create(true, "Acme", "P-1")).blockingFirst();
    }

    /** The error the app shows: NetworkErrorHandler's exception beside the HTTP one. */
    private static Throwable errorOf(Flowable<?> call) {
        try {
            // Any error other than a CompositeException propagates out and fails the test with
            // that error.
            call.blockingFirst();
        } catch (CompositeException e) {
            return e.getExceptions().get(1);
        }
        // fail throws; the return only satisfies the compiler.
        fail("the call succeeded");
        return null;
    }

    @Test
    public void carAddedByOwnerIsFoundBookedHandedOverAndRated() throws Exception {
        CurrentUser owner = registerOwner("owner@example.com");
        CurrentUser renter = registerRenter("renter@example.com");
        assertTrue(owner.isCarProvider);

        // Radius 5 around coordinates near the seeded location, for date(2) to date(5), inside the
        // owner's availability.
        SearchOptions search = SearchOptions.create("p", "New York", 40.75, -73.99, 5, date(2), date(5));
        List<ShortCar> found = client.searchCars(search).blockingFirst();
        assertEquals(1, found.size());
        assertEquals("Camry", found.get(0).model);
        assertEquals(1, client.searchPlaces(search).blockingFirst().get(0).carsCount);

        // The renter's card is set before any price or booking call.
        client.setRenterPaymentCard(renter.accessToken, Screens.cardToken(servers)).blockingFirst();
        long price = client.getBookingPrice(renter.accessToken, found.get(0).id, date(2), date(5), false, false)
                .blockingFirst();
        Trip trip = client.bookCar(renter.accessToken, found.get(0).id, date(2), date(5), false, false).blockingFirst();
        assertEquals(TripStatus.PENDING, trip.tripStatus);
        // The booking must cost exactly the price quoted for the same car, dates and flags.
        assertEquals(price, trip.cost);

        assertEquals(1, client.getTrips(owner.accessToken, true).blockingFirst().size());
        // The steps must run in this order, since each expects the status the previous one left.
        // Owner calls pass true and renter calls pass false.
        assertEquals(TripStatus.APPROVED, client.ownerAcceptTrip(owner.accessToken, trip.id).blockingFirst().tripStatus);
        assertTrue(client.getActivateCode(owner.accessToken, trip.id).blockingFirst().contains("kiosk/activate/"));
        assertEquals(TripStatus.RENTER_CAN_PICK_UP_KEYS,
                client.dropOffComplete(owner.accessToken, true, trip.id).blockingFirst().tripStatus);
        assertEquals(TripStatus.ACTIVE, client.picUpComplete(renter.accessToken, false, trip.id).blockingFirst().tripStatus);
        assertEquals(TripStatus.OWNER_PICK_KEYS,
                client.dropOffComplete(renter.accessToken, false, trip.id).blockingFirst().tripStatus);
        assertEquals(TripStatus.COMPLETED, client.picUpComplete(owner.accessToken, true, trip.id).blockingFirst().tripStatus);

        // Rating 4 must then appear among the car's feedback and mark the trip as already rated.
        client.rateTrip(renter.accessToken, trip.id, "Clean car", 4).blockingFirst();
        List<Feedback> feedback = client.getFeedbacks(found.get(0).id).blockingFirst();
        assertEquals("Clean car", feedback.get(0).comment);
        assertTrue(client.getTripDetails(renter.accessToken, trip.id).blockingFirst().alreadyRated);
    }

    @Test
    public void ownerAddsEditsAndDeletesACar() {
        CurrentUser owner = registerOwner("owner@example.com");
        Car car = Car.create("2020", "Honda", "Civic", Odometer.UNDER_130K, Transmission.MANUAL, "blue", "XYZ9",
                "2HGFC2F59LH000001", CarClass.PREMIUM_ELITE, CarLocation.create(location, null, null, null, null, 0, 0), 0);
        // "york" must find "New York", while "Boston" finds nothing.
        assertEquals(location, client.carLocations("york").blockingFirst().get(0).id);
        assertTrue(client.carLocations("Boston").blockingFirst().isEmpty());
        client.addCar(owner.accessToken, owner.id, car, Collections.singletonList("http://p/2.jpg")).blockingFirst();
        VirtualInspection inspection = new VirtualInspection();
        inspection.hasIssues = true;
        inspection.issues = Collections.singleton(CarIssue.create(3, "Scratch"));
        inspection.photos = Collections.emptyList();
        // Later calls address the new car through car.id.
        client.setVirtualInspection(owner.accessToken, car.id, inspection).blockingFirst();
        client.saveAvailabilities(owner.accessToken, car.id,
                Collections.singletonList(Availability.create(car.id, date(3), date(9)))).blockingFirst();
        // Two cars: the one from registration plus the one just added.
        assertEquals(2, client.getOwnCars(owner.accessToken).blockingFirst().size());

        car.model = "Accord";
        client.editCar(owner.accessToken, owner.id, car, Collections.singletonList("http://p/3.jpg")).blockingFirst();
        // Index 1 is the car added in this test, so the list is expected in the order the cars
        // were added.
        assertEquals("Accord", client.getOwnCars(owner.accessToken).blockingFirst().get(1).model);
        assertEquals(RentalRate.ROAD_TRIPS, client.getCarRentalRate(car.id, date(3), date(8)).blockingFirst().rentalRate);

        client.deleteCar(owner.accessToken, car.id).blockingFirst();
        // Deleting leaves only the car from registration.
        assertEquals(1, client.getOwnCars(owner.accessToken).blockingFirst().size());
    }

    @Test
    public void paymentCardAndPayoutAccount() throws Exception {
        CurrentUser owner = registerOwner("owner@example.com");
        CurrentUser renter = registerRenter("renter@example.com");
        client.setRenterPaymentCard(renter.accessToken, Screens.cardToken(servers)).blockingFirst();
        assertEquals("4242", client.getRenterPaymentCard(renter.accessToken).blockingFirst());
        client.removeRenterPaymentCard(renter.accessToken).blockingFirst();
        // With the card removed, reading it must fail with a RegistrationException at step 9.
        assertEquals(9, ((RegistrationException) errorOf(client.getRenterPaymentCard(renter.accessToken))).getRegistrationStep());

        String link = client.stripeLoginLink(owner.accessToken).blockingFirst();
        client.setOwnerBankAccount(owner.accessToken, "another-code").blockingFirst();
        String newLink = client.stripeLoginLink(owner.accessToken).blockingFirst();
        // A new payout code must change the login link, which keeps the shown path shape.
        assertTrue(!link.equals(newLink) && newLink.contains("/stripe/express/acct_"));
        // A renter asking for the owner's link is refused with HTTP 403.
        assertEquals(403, ((ServerException) errorOf(client.stripeLoginLink(renter.accessToken))).getHttpCode());
    }

    @Test
    public void takenEmailSendsRegistrationBackToItsFirstStep() {
        registerRenter("renter@example.com");
        assertTrue(errorOf(client.checkExistingEmail("renter@example.com")) instanceof ServerException);
        Throwable taken = errorOf(client.registerRenter(user("renter@example.com", false),
                DriverLicense.create("D7654321", "NJ", "07302", "1991-01-01", "987654321", false, null),
                InsuranceInfo.create(false, null, null)));
        // Registering again with a taken email must fail at registration step 2.
        assertEquals(2, ((RegistrationException) taken).getRegistrationStep());
    }

    @Test
    public void accountJobs() {
        registerRenter("renter@example.com");
        CurrentUser user = client.loginUser("renter@example.com", "secret123").blockingFirst();
        assertEquals("Lee", user.lastName);
        assertEquals("D1234567", client.getDriverLicense(user.accessToken).blockingFirst().license);
        client.setInsuranceInfo(user.accessToken, InsuranceInfo.create(true, "Beta", "P-2")).blockingFirst();
        assertEquals("Beta", client.getInsuranceInfo(user.accessToken).blockingFirst().insuranceCompany);

        // updateProfile returns the updated user, and its token is used for the following calls.
        user = client.updateProfile(user.accessToken, "Anna", null, true, "Lee", "al", "5550000000").blockingFirst();
        assertEquals("Anna", user.firstName);
        user = client.changePassword(user.accessToken, "secret123", "newsecret1", "newsecret1").blockingFirst();
        client.logout(user.accessToken).blockingFirst();
        // After logout, the same token must be rejected with UnauthorizedException.
        assertTrue(errorOf(client.getDriverLicense(user.accessToken)) instanceof UnauthorizedException);

        // Login must now succeed with the new password.
        assertNotNull(client.loginUser("renter@example.com", "newsecret1").blockingFirst().accessToken);
        client.resetPassword("renter@example.com").blockingFirst();
        // Exactly one reset request must be recorded, for this email.
        assertEquals(Collections.singletonList("renter@example.com"), servers.api.passwordResets());
    }
}
