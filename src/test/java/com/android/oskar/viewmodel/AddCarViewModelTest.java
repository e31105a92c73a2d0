/*
 * Checks that AddCarViewModel validates an editable car before saving it, using an in-memory Room
 * database and Rx schedulers that run synchronously. EditCarViewModel creates the editable car
 * through the shared CarRepository, and AddCarViewModel then loads it. CarLocationsViewModel sets
 * the location between two save attempts. Errors are read from the view model's error LiveData and
 * turned into text with the application's resources.
 */
package com.android.oskar.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.persistence.room.Room;

import com.android.oskar.data.AppDatabase;
import com.android.oskar.data.CarClass;
import com.android.oskar.data.CarLocation;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.CarRepository_Factory;
import com.android.oskar.data.Odometer;
import com.android.oskar.data.Transmission;
import com.android.oskar.error.UiHandledException;
import com.oskcar.app.R;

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

/** An owner's new car: made editable, given a location, and checked before it is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddCarViewModelTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        com.android.oskar.ui.Screens.runAtOnce();
        // The trampoline scheduler runs io and main-thread work right away on the calling thread,
        // so results are set before the next line of the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Main-thread queries must be allowed, because the trampoline schedulers run Room queries
        // on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Passing null restores the default task executor, undoing the change made in setUp.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private String errorOf(AddCarViewModel viewModel) {
        // The error must be a UiHandledException. Any other value fails the cast, and a null value
        // fails the call.
        return ((UiHandledException) viewModel.getUiError().getValue()).describe(RuntimeEnvironment.getApplication());
    }

    @Test
    public void carIsCheckedFieldByFieldBeforeItIsSaved() {
        CarRepository cars = CarRepository_Factory.newCarRepository(db, null, null, null);
        // The editable car is created through a different view model. AddCarViewModel sees it only
        // through the repository and database they share.
        new EditCarViewModel(cars).createEditableCar(0);
        AddCarViewModel addCar = new AddCarViewModel(null, cars);
        // An observer is kept on the error LiveData for the whole test.
        addCar.getUiError().observeForever(error -> { });
        addCar.loadEditableCar();

        addCar.saveCar(false, "2016", "Make", "Model", Odometer.UNDER_50K, Transmission.MANUAL, "red", "ABC123",
                "1HGCM82633A00435", CarClass.PREMIUM_ELITE, 2);
        Application app = RuntimeEnvironment.getApplication();
        // The VIN in this call is already too short, yet the location error is reported. So the
        // location is checked before the VIN length.
        assertEquals(app.getString(R.string.error_car_location_required), errorOf(addCar));

        new CarLocationsViewModel(null, cars).saveCarLocation(addCar.getCarId(),
                CarLocation.create(5, "Springfield", "IL", "62701", "1 Main St", 39.78, -89.65));
        addCar.saveCar(false, "2016", "Make", "Model", Odometer.UNDER_50K, Transmission.MANUAL, "red", "ABC123",
                "1HGCM82633A00435", CarClass.PREMIUM_ELITE, 2);
        // "1HGCM82633A00435" has 16 characters, one short of the registration VIN
        // "1HGCM82633A004352". With the location set, the length error is reported.
        assertEquals(app.getString(R.string.error_vin_number_length), errorOf(addCar));
        // Neither failed attempt sets a saved car.
        assertNull(addCar.getSavedCar().getValue());
    }
}
