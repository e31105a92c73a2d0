/*
 * Fills the three @Inject fields of PushReceiverService that onMessageReceived reads: the user
 * repository, the trip repository and Gson. injectMembers asks each provider for a value once per
 * call and assigns it straight to the package-visible field, which is why those fields are not
 * private. The static inject methods let each field be set on its own.
 */
package com.android.oskar.network;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.TripRepository;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushReceiverService_MembersInjector implements MembersInjector<PushReceiverService> {
  private final Provider<CurrentUserRepository> repositoryProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public PushReceiverService_MembersInjector(
      Provider<CurrentUserRepository> repositoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PushReceiverService> create(
      Provider<CurrentUserRepository> repositoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new PushReceiverService_MembersInjector(
        repositoryProvider, tripRepositoryProvider, gsonProvider);
  }

  /**
   * A provider that throws stops the sequence, leaving the fields after it unset.
   */
  @Override
  public void injectMembers(PushReceiverService instance) {
    injectRepository(instance, repositoryProvider.get());
    injectTripRepository(instance, tripRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRepository(
      PushReceiverService instance, CurrentUserRepository repository) {
    instance.repository = repository;
  }

  public static void injectTripRepository(
      PushReceiverService instance, TripRepository tripRepository) {
    instance.tripRepository = tripRepository;
  }

  public static void injectGson(PushReceiverService instance, Gson gson) {
    instance.gson = gson;
  }
}
