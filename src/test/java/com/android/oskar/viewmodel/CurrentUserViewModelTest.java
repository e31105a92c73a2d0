package com.android.oskar.viewmodel;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.persistence.room.Room;

import com.android.oskar.data.AppDatabase;
import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.CurrentUserRepository_Factory;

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

/** The splash screen's question: who is signed in, read from the Room cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrentUserViewModelTest {
    private AppDatabase db;
    private CurrentUserViewModel viewModel;

    @Before
    public void setUp() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        CurrentUserRepository users = CurrentUserRepository_Factory.newCurrentUserRepository(null, db);
        viewModel = new CurrentUserViewModel(users);
    }

    @After
    public void tearDown() {
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void nobodySignedInGivesAUserWithoutTokenSoTheAppStartsSignedOut() {
        assertNull(viewModel.loadCurrentUser().getValue().accessToken);
    }
}
