/*
 * Dagger factory that builds an add-car view model from a search repository and a car repository,
 * each taken from its Provider at build time.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRepository;
import com.android.oskar.data.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCarViewModelFactory implements Factory<AddCarViewModel> {
  private final Provider<SearchRepository> searchRepository;

  private final Provider<CarRepository> carRepository;

  public AddCarViewModelFactory(
      Provider<SearchRepository> searchRepository, Provider<CarRepository> carRepository) {
    this.searchRepository = searchRepository;
    this.carRepository = carRepository;
  }

  @Override
  public AddCarViewModel get() {
    return createViewModel();
  }

  /**
   * Each call asks both providers for an instance and returns a new view model. Whether the
   * repositories are shared depends on how the providers are bound.
   */
  public AddCarViewModel createViewModel() {
    return new AddCarViewModel(searchRepository.get(), carRepository.get());
  }

  /**
   * Static entry point taking the same providers as the constructor; it only stores them and
   * fetches nothing until get runs.
   */
  public static Factory<AddCarViewModel> create(
      Provider<SearchRepository> searchRepository, Provider<CarRepository> carRepository) {
    return new AddCarViewModelFactory(searchRepository, carRepository);
  }
}
