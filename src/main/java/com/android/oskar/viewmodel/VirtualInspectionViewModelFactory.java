/*
 * Dagger factory for the virtual-inspection view model. It holds providers for the car, auth and
 * trip repositories and resolves each one every time a view model is built.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.AuthRepository;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualInspectionViewModelFactory implements Factory<VirtualInspectionViewModel> {
  private final Provider<CarRepository> carRepository;

  private final Provider<AuthRepository> authRepository;

  private final Provider<TripRepository> tripRepository;

  public VirtualInspectionViewModelFactory(
      Provider<CarRepository> carRepository,
      Provider<AuthRepository> authRepository,
      Provider<TripRepository> tripRepository) {
    this.carRepository = carRepository;
    this.authRepository = authRepository;
    this.tripRepository = tripRepository;
  }

  @Override
  public VirtualInspectionViewModel get() {
    return createViewModel();
  }

  /**
   * Each call fetches all three repositories and constructs a new view model. The order is car,
   * auth, trip, unlike the Record360 factory's auth-first order, and it must match the
   * constructor.
   */
  public VirtualInspectionViewModel createViewModel() {
    return new VirtualInspectionViewModel(
        carRepository.get(), authRepository.get(), tripRepository.get());
  }

  /**
   * Static entry point taking the providers in the same car, auth, trip order as the constructor;
   * it stores them without resolving any.
   */
  public static Factory<VirtualInspectionViewModel> create(
      Provider<CarRepository> carRepository,
      Provider<AuthRepository> authRepository,
      Provider<TripRepository> tripRepository) {
    return new VirtualInspectionViewModelFactory(carRepository, authRepository, tripRepository);
  }
}
