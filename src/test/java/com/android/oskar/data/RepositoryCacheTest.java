/*
 * Checks what CurrentUserRepository and SearchRepository store, drop and read back in an in-memory
 * Room AppDatabase. Every test seeds or inspects rows through the DAOs directly. setUp swaps the
 * RxJava io scheduler and the Android main-thread scheduler for trampoline before building the
 * repositories, and tearDown resets both after closing the database.
 */
package com.android.oskar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.android.oskar.error.ServerException;
import com.android.oskar.error.UnauthorizedException;
import com.android.oskar.util.Convert;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the repositories keep in Room: the signed-in user that the start and every authorised call read, and the saved search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryCacheTest {
    private AppDatabase db;
    private CurrentUserRepository repository;

    @Before
    public void setUp() {
        // With trampoline, subscribeOn and observeOn run at once on the test thread. That is why
        // test().errors() can be read immediately without waiting.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        // The first constructor argument is null, so only paths that work from the database are
        // exercised.
        repository = new CurrentUserRepository(null, db);
    }

    @After
    public void tearDown() {
        db.close();
        // Resetting keeps the trampoline handlers from leaking into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void startReadsAnEmptyUserWhenNoneIsSignedInAndTheStoredOneOtherwise() {
        // With no stored row, the result is a user whose accessToken is null rather than an error.
        CurrentUser nobody = repository.getCurrentUserOrEmpty().blockingGet();
        assertNull(nobody.accessToken);

        db.currentUserDAO().insertAndRemovePrevious(
                CurrentUser.create(5, "Ann", null, true, "Lee", "ann", "555", "ann@x.test", false, "token-5"));
        CurrentUser user = repository.getCurrentUserOrEmpty().blockingGet();
        assertEquals(5, user.id);
        assertEquals("token-5", user.accessToken);
    }

    @Test
    public void callWithoutSessionFailsUnauthorizedAndDropsTheStoredUser() {
        db.currentUserDAO().insertAndRemovePrevious(
                CurrentUser.create(6, "Bob", null, true, "Ray", "bob", "556", "bob@x.test", false, null));

        // The stored user has a null access token. The call must fail with UnauthorizedException
        // and also clear the stored row.
        Throwable error = repository.getDriverLicense().test().errors().get(0);
        assertTrue(error instanceof UnauthorizedException);
        assertNull(db.currentUserDAO().getCurrentUserDirectly());
    }

    @Test
    public void onlyAServer401DropsTheStoredUser() {
        db.currentUserDAO().insertAndRemovePrevious(
                CurrentUser.create(7, "Cy", null, true, "Po", "cy", "557", "cy@x.test", true, "token-7"));

        // A 500 leaves the stored user in place; only the later 401 removes it.
        repository.handleUnauthorized(new ServerException(500, "down", 0));
        assertNotNull(db.currentUserDAO().getCurrentUserDirectly());

        repository.handleUnauthorized(new ServerException(401, "expired", 0));
        assertNull(db.currentUserDAO().getCurrentUserDirectly());
    }

    @Test
    public void chosenPlaceIsSavedAsTheSearchForTheNextWeek() {
        SearchRepository search = new SearchRepository(db, null, null);
        // blockingFirst waits until the save has emitted, so the row can be read straight after.
        search.saveSearch("place-1", "Springfield", 40.5, -89.25).blockingFirst();

        SearchOptions options = db.searchDAO().getSearchOptionsSingle().blockingGet();
        assertEquals("Springfield", options.placeName);
        assertEquals(SearchOptions.DEFAULT_DISTANCE, options.radius);
        // toDays truncates, so a result of 7 means the saved span is at least seven full days and
        // under eight.
        long days = TimeUnit.MILLISECONDS.toDays(Convert.parseServerTime(options.untilDate).getTimeInMillis()
                - Convert.parseServerTime(options.fromDate).getTimeInMillis());
        assertEquals(7, days);
    }

    @Test
    public void vinYearsAlreadyStoredAreReadWithoutTheServer() {
        db.searchDAO().insertVinYears(VinYear.fromStringList(Arrays.asList("2019", "2020")));
        // Both other dependencies are null, so the years can only come from the rows inserted just
        // above.
        assertEquals(Arrays.asList("2019", "2020"), new SearchRepository(db, null, null).getYears().blockingFirst());
    }
}
