/*
 * Captures a view model and a location name so that the static
 * CarLocationsViewModel.loadCarLocations call can be deferred and run later as a plain Runnable.
 */
package com.android.oskar.viewmodel;

final class CarLocationsLoadRunnable implements Runnable {
    private final CarLocationsViewModel viewModel;
    /**
     * Fixed at creation, so every run() call passes the same name.
     */
    private final String locationName;

    private CarLocationsLoadRunnable(final CarLocationsViewModel viewModel, final String locationName) {
        this.viewModel = viewModel;
        this.locationName = locationName;
    }

    public static Runnable create(CarLocationsViewModel viewModel, final String locationName) {
        return new CarLocationsLoadRunnable(viewModel, locationName);
    }

    @Override
    public void run() {
        CarLocationsViewModel.loadCarLocations(viewModel, locationName);
    }
}
