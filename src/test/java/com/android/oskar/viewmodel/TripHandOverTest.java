/*
 * Takes one booking through the back end run by Servers. Owner and renter are registered straight
 * through a shared ServerApiClient, the renter books the owner's car, and then each signs in on a
 * device of their own. On those devices BookingViewModel and TripDetailsViewModel move the trip
 * through acceptance, the kiosk activation code, the key drop-off, the pick-up and the completion
 * code. The io, computation and Android main schedulers are all trampolined, so each call has
 * finished before the next line runs. Every device database is kept in devices so tearDown can
 * close it.
 */
package com.android.oskar.viewmodel;

import static com.android.oskar.ui.Screens.date;
import static com.android.oskar.ui.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.android.oskar.data.AppDatabase;
import com.android.oskar.data.AuthRepository_Factory;
import com.android.oskar.data.Availability;
import com.android.oskar.data.Car;
import com.android.oskar.data.CarClass;
import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CarRepository_Factory;
import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.CurrentUserRepository_Factory;
import com.android.oskar.data.DriverLicense;
import com.android.oskar.data.InsuranceInfo;
import com.android.oskar.data.Odometer;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.data.Transmission;
import com.android.oskar.data.Trip;
import com.android.oskar.data.TripRepository;
import com.android.oskar.data.TripRepository_Factory;
import com.android.oskar.data.TripStatus;
import com.android.oskar.network.NetworkErrorHandler_Factory;
import com.android.oskar.network.NetworkModule;
import com.android.oskar.network.NetworkModule_ProvideDeviceIdFactory;
import com.android.oskar.network.NetworkModule_ProvideDeviceTokenFactory;
import com.android.oskar.network.NetworkModule_ProvideNetworkServiceFactory;
import com.android.oskar.network.ServerApiClient;
import com.android.oskar.network.ServerApiClient_Factory;
import com.android.oskar.ui.Screens;
import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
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

/**
 * Keys handed over at the kiosk, owner's and renter's devices each with their own cache, against the
 * stand-in back end: the trip details show the activation code until the keys are picked up, then the
 * completion code, each as a QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripHandOverTest {
    private Servers servers;
    private ServerApiClient client;
    /**
     * signIn adds one database per call; tearDown closes all of them.
     */
    private final List<AppDatabase> devices = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Screens.runAtOnce();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        servers = new Servers(0).point();
        NetworkModule module = new NetworkModule();
        // The network service, device token and device id come from NetworkModule's provider
        // methods, the device id from the Robolectric application. Both devices share this one
        // client.
        client = ServerApiClient_Factory.newServerApiClient(
                NetworkModule_ProvideNetworkServiceFactory.proxyProvideNetworkService(module),
                NetworkModule_ProvideDeviceTokenFactory.proxyProvideDeviceToken(module),
                NetworkModule_ProvideDeviceIdFactory.proxyProvideDeviceId(module, RuntimeEnvironment.getApplication()),
                NetworkErrorHandler_Factory.newNetworkErrorHandler(new Gson()));
    }

    @After
    public void tearDown() {
        // The device databases are closed before the servers stop and the schedulers are reset.
        for (AppDatabase db : devices) db.close();
        servers.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** A device where the user signs in through AuthViewModel; returns its trip repository. */
    private TripRepository signIn(String email) {
        Application app = RuntimeEnvironment.getApplication();
        // A new in-memory database for every call gives the owner and the renter separate caches.
        AppDatabase db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        devices.add(db);
        CurrentUserRepository users = CurrentUserRepository_Factory.newCurrentUserRepository(client, db);
        // The SharedPreferences file is named after the email, so each device also has its own
        // preferences. The user repository passed to CarRepository is the one built just above on
        // this device's database.
        AuthViewModel auth = new AuthViewModel(AuthRepository_Factory.newAuthRepository(app, new Gson(),
                app.getSharedPreferences(email, Context.MODE_PRIVATE), client,
                CarRepository_Factory.newCarRepository(db, users, null, client), db, null));
        auth.getCurrentUserLive().observeForever(user -> { });
        // Because the schedulers are trampolined, login completes here, and the access token can
        // be checked on the next line.
        auth.login(email, "secret123");
        assertNotNull(auth.getCurrentUserLive().getValue().accessToken);
        // The returned repository shares this device's database and user repository.
        return TripRepository_Factory.newTripRepository(db, client, users);
    }

    @Test
    public void kioskCodeFollowsTheKeysFromOwnerToRenter() throws Exception {
        // The id returned for the new location is the one the car's CarLocation refers to below.
        long location = servers.api.addLocation("New York", "NY", "10001", "350 5th Ave", 40.7484, -73.9857);
        // The car is listed as available from date(1) to date(30). blockingFirst waits for the
        // registration to come back.
        client.registerOwner(user("owner@example.com", true),
                Car.create("2019", "Toyota", "Camry", Odometer.UNDER_50K, Transmission.AUTOMATIC, "red", "ABC123",
                        "1HGCM82633A004352", CarClass.PREMIUM_ELITE,
                        CarLocation.create(location, null, null, null, null, 0, 0), 0),
                Collections.singletonList("http://photo/1.jpg"),
                Collections.singletonList(Availability.create(0, date(1), date(30))), null, "stripe-code").blockingFirst();
        // Only the renter's access token is kept, for the card, search and booking calls that
        // follow.
        String renterToken = client.registerRenter(user("renter@example.com", false),
                DriverLicense.create("D1234567", "NY", "10001", "1990-01-01", "123456789", false, null),
                InsuranceInfo.create(true, "Acme", "P-1")).blockingFirst().accessToken;
        client.setRenterPaymentCard(renterToken, Screens.cardToken(servers)).blockingFirst();
        // The search window date(2) to date(5) lies inside the owner's availability. The first
        // result's id is taken as the owner's car.
        long carId = client.searchCars(SearchOptions.create("p", "New York", 40.75, -73.99, 5, date(2), date(5)))
                .blockingFirst().get(0).id;
        long tripId = client.bookCar(renterToken, carId, date(2), date(5), false, false).blockingFirst().id;

        TripRepository ownerTrips = signIn("owner@example.com");
        BookingViewModel booking = new BookingViewModel(ownerTrips);
        booking.getActionResult().observeForever(result -> { });
        // The owner accepts on their own device, and a non-null action result shows the call
        // returned.
        booking.acceptTrip(tripId);
        assertNotNull(booking.getActionResult().getValue());

        TripDetailsViewModel owner = new TripDetailsViewModel(ownerTrips);
        owner.getUrl().observeForever(url -> { });
        // For an APPROVED trip, loadCode yields a URL containing "kiosk/activate/<tripId>".
        owner.loadCode(tripId, TripStatus.APPROVED);
        assertTrue(owner.getUrl().getValue().contains("kiosk/activate/" + tripId));
        // The QR bitmap is made from the URL that loadCode just published.
        owner.loadQrCode(owner.getUrl().getValue());
        assertNotNull(owner.getQrCodeBitmap().getValue());
        // After dropOff with true, the completion value is a Trip whose status is
        // RENTER_CAN_PICK_UP_KEYS.
        owner.dropOff(true, tripId);
        assertEquals(TripStatus.RENTER_CAN_PICK_UP_KEYS, ((Trip) owner.getCompletion().getValue()).tripStatus);

        // The renter's device starts from an empty database of its own.
        TripDetailsViewModel renter = new TripDetailsViewModel(signIn("renter@example.com"));
        renter.getUrl().observeForever(url -> { });
        // pickUp moves the trip to ACTIVE, and loadCode for ACTIVE then yields
        // "kiosk/complete/<tripId>" instead of the activation path.
        renter.pickUp(false, tripId);
        assertEquals(TripStatus.ACTIVE, ((Trip) renter.getCompletion().getValue()).tripStatus);
        renter.loadCode(tripId, TripStatus.ACTIVE);
        assertTrue(renter.getUrl().getValue().contains("kiosk/complete/" + tripId));
    }
}
