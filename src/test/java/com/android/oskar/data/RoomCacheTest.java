/*
 * Exercises AppDatabase on an in-memory Room database through its current-user, search and car
 * DAOs. This includes a paged LiveData of search results that must follow later table changes.
 * Reads use both Rx types (blockingGet) and the direct synchronous DAO methods. tearDown closes
 * the database and clears the ArchTaskExecutor delegate that setUp installs.
 */
package com.android.oskar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.arch.persistence.room.Room;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Room cache that the app's jobs read and write: AppDatabase_Impl and its DAOs on SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomCacheTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        // LiveData and Room's background work run at once on the calling thread
        com.android.oskar.ui.Screens.runAtOnce();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        // Clearing the delegate restores the default executors, so later tests do not inherit the
        // synchronous setup.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void signedInUserIsStoredAndReadBackReplacingThePreviousOne() {
        CurrentUserDAO dao = db.currentUserDAO();
        dao.insertAndRemovePrevious(CurrentUser.create(1, "Ann", null, true, "Lee", "ann", "555", "ann@x.test", false, "t1"));
        // The second insert must replace the first, so only user 2 and its token are read back.
        dao.insertAndRemovePrevious(CurrentUser.create(2, "Bob", null, true, "Ray", "bob", "556", "bob@x.test", true, "t2"));

        CurrentUser user = dao.getCurrentUser().blockingGet();
        assertEquals(2, user.id);
        assertEquals("t2", user.accessToken);
        assertTrue(user.isCarProvider);

        dao.removeCurrentUser();
        assertNull(dao.getCurrentUserDirectly());
    }

    @Test
    public void searchOptionsAreReadBackDirectly() {
        db.searchDAO().insertSearchOptions(SearchOptions.create("p1", "Austin", 30.2, -97.7, 20, null, null));
        assertEquals("Austin", db.searchDAO().getSearchOptionsDirectly().placeName);
    }

    @Test
    public void carEnumsAreStoredAsServerValuesAndReadBack() {
        // Each enum field must read back equal to what was written, and the null location must
        // stay null.
        Car car = Car.create(7, "2016", "Make", "Model", Odometer.UNDER_130K, Transmission.AUTOMATIC,
                "red", "ABC", "VIN", CarClass.PREMIUM_ELITE, null, 4);
        db.carDAO().insertCar(car);

        Car read = db.carDAO().getCarDirectly(7);
        assertEquals(Odometer.UNDER_130K, read.odometer);
        assertEquals(Transmission.AUTOMATIC, read.transmission);
        assertEquals(CarClass.PREMIUM_ELITE, read.carClass);
        assertNull(read.carLocation);
    }

    @Test
    public void searchResultsPageOtherPeoplesCarsNearestFirstAndFollowChanges() {
        SearchDAO dao = db.searchDAO();
        List<ShortCar> cars = new ArrayList<>();
        // Only i == 3 passes true as the last argument. The list is expected to hold 24 of the 25
        // rows, in ascending order of 30 - i, so id 25 comes first and id 1 last.
        for (int i = 1; i <= 25; i++) {
            cars.add(ShortCar.create(i, 1, "2015", "Make", "M" + i, null, 10 * i, 30 - i, i == 3));
        }
        dao.insertShortCars(cars.toArray(new ShortCar[0]));

        // The page size is 10, but size() counts every row of the list, so 24 is expected rather
        // than 10.
        LiveData<PagedList<ShortCar>> live = new LivePagedListBuilder<>(dao.getSearchCars(), 10).build();
        List<PagedList<ShortCar>> seen = new ArrayList<>();
        // No lifecycle owner exists here, so observeForever collects every PagedList delivered;
        // the latest is read from the end.
        live.observeForever(seen::add);

        PagedList<ShortCar> list = seen.get(seen.size() - 1);
        assertEquals(24, list.size());
        assertEquals(25, list.get(0).id);
        assertEquals(1, list.get(23).id);

        dao.removeShortCars();
        // Forces Room to check for table changes now, so the invalidated source delivers a new,
        // empty list before the assertion.
        db.getInvalidationTracker().refreshVersionsSync();
        assertEquals(0, seen.get(seen.size() - 1).size());
    }
}
