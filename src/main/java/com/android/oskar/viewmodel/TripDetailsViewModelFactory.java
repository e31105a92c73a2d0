/*
 * Dagger factory that builds a trip-details view model from a trip repository provider.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsViewModelFactory implements Factory<TripDetailsViewModel> {
  private final Provider<TripRepository> tripRepository;

  public TripDetailsViewModelFactory(Provider<TripRepository> tripRepository) {
    this.tripRepository = tripRepository;
  }

  @Override
  public TripDetailsViewModel get() {
    return createViewModel();
  }

  /**
   * Resolves the trip repository from its provider on each call and returns a new view model every
   * time.
   */
  public TripDetailsViewModel createViewModel() {
    return new TripDetailsViewModel(tripRepository.get());
  }

  /**
   * Static entry point that keeps the provider and resolves nothing yet.
   */
  public static Factory<TripDetailsViewModel> create(Provider<TripRepository> tripRepository) {
    return new TripDetailsViewModelFactory(tripRepository);
  }
}
