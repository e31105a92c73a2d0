/*
 * Dagger factory for FeedbacksViewModel backed by a CarRepository. The provider is stored at
 * construction and asked again on each get(), which always returns a new view model.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbacksViewModelFactory implements Factory<FeedbacksViewModel> {
  private final Provider<CarRepository> repositoryProvider;

  public FeedbacksViewModelFactory(Provider<CarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbacksViewModel get() {
    // This factory holds no cache, so repeated calls give distinct view models.
    return new FeedbacksViewModel(repositoryProvider.get());
  }

  public static Factory<FeedbacksViewModel> create(Provider<CarRepository> repositoryProvider) {
    return new FeedbacksViewModelFactory(repositoryProvider);
  }
}
