/*
 * Checks that signing in to the inspection service during registration first creates the
 * inspection user and then signs it in, for a second registration in the same session as well.
 * setUp starts a UserServer, points the "oskar.users.url" system property at it, swaps the RxJava
 * io scheduler and the Android main-thread scheduler for trampoline, and opens an in-memory Room
 * database. The repository and client are wired by hand through their generated factories.
 * tearDown undoes each of these steps.
 */
package com.android.oskar.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.android.oskar.data.AppDatabase;
import com.android.oskar.data.AuthRepository;
import com.android.oskar.data.AuthRepository_Factory;
import com.android.oskar.data.RegistrationUser;
import com.android.oskar.error.Record360AuthException;
import com.android.oskar.network.NetworkModule;
import com.android.oskar.network.NetworkModule_ProvideRecord360ApiServiceFactory;
import com.android.oskar.network.Record360Client_Factory;
import com.android.oskar.network.Record360User;
import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.UserServer;

/** Signing in to the inspection service while registering: the inspection user is made on first use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Record360ViewModelTest {
    private UserServer users;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        com.android.oskar.ui.Screens.runAtOnce();
        // With trampoline, every subscription runs on the calling test thread. authenticate
        // therefore finishes before it returns, and the assertions can read the LiveData straight
        // away.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        users = new UserServer(0);
        users.start();
        System.setProperty("oskar.users.url", users.url());
        // Queries run on the test thread, which is Robolectric's main thread, and Room refuses
        // that unless allowMainThreadQueries is set.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        users.stop();
        // The property is process-wide, so it is cleared to keep later test classes from reaching
        // a stopped server.
        System.clearProperty("oskar.users.url");
        db.close();
        // The reset puts back the default schedulers; otherwise other test classes would keep
        // running on trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void unknownInspectionUserIsCreatedThenSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        AuthRepository auth = AuthRepository_Factory.newAuthRepository(app, gson,
                app.getSharedPreferences("registration", Context.MODE_PRIVATE), null, null, db,
                Record360Client_Factory.newRecord360Client(
                        NetworkModule_ProvideRecord360ApiServiceFactory.proxyProvideRecord360ApiService(new NetworkModule()),
                        gson));
        auth.saveRegistrationUser(RegistrationUser.create("Ann", null, true, "Lee", "5551234567", "ann@x.test",
                true, "secret12", "secret12", "ann"));

        Record360ViewModel viewModel = new Record360ViewModel(auth, null, null);
        // Both LiveData objects are observed for the whole test so their values are held while
        // authenticate posts to them.
        viewModel.getUiError().observeForever(error -> { });
        viewModel.getUserLiveData().observeForever(user -> { });
        viewModel.authenticate("1HGCM82633A004352", true);

        Record360User user = viewModel.getUserLiveData().getValue();
        // A null uiError shows that creating and signing in the user raised no error.
        assertNull(viewModel.getUiError().getValue());
        assertEquals("ann_x.test@rental.example", user.getUserName());
        assertNotNull(user.getAuthToken());

        // another sign-up in the same session signs its own new user in too
        auth.saveRegistrationUser(RegistrationUser.create("Bob", null, true, "Ray", "5557654321", "bob@x.test",
                true, "secret12", "secret12", "bob"));
        viewModel.authenticate("1HGCM82633A004352", true);
        assertNull(viewModel.getUiError().getValue());
        assertEquals("bob_x.test@rental.example", viewModel.getUserLiveData().getValue().getUserName());
    }

    @Test
    public void inspectionSignInErrorShowsItsMessage() {
        // describe returns the message the exception was built with, here for code 2.
        assertEquals("Inactive user", new Record360AuthException(2, "Inactive user").describe(RuntimeEnvironment.getApplication()));
    }
}
