/*
 * Wires the application's object graph. The builder checks its modules, initialize creates one
 * provider per binding in dependency order, and the component then serves the ViewModel factory
 * and fills App's injector fields. Bindings wrapped with DoubleCheck (server service, device
 * token, device id, Gson, database, the other API services and the ViewModelFactory) hand out one
 * shared instance; every other binding builds a new object on each get(). Nested builder and
 * implementation classes inject the two services reached through the service injector map, and
 * private helpers build fresh clients and repositories for the push receiver.
 */
package com.android.oskar.arch;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.android.oskar.App;
import com.android.oskar.AppMembersInjector;
import com.android.oskar.data.AppDatabase;
import com.android.oskar.data.AuthRepository;
import com.android.oskar.data.AuthRepository_Factory;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.CarRepository_Factory;
import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.CurrentUserRepository_Factory;
import com.android.oskar.data.SearchRepository;
import com.android.oskar.data.SearchRepository_Factory;
import com.android.oskar.data.TripRepository;
import com.android.oskar.data.TripRepository_Factory;
import com.android.oskar.network.DeviceToken;
import com.android.oskar.network.InstanceIdService;
import com.android.oskar.network.InstanceIdService_MembersInjector;
import com.android.oskar.network.NetworkErrorHandler_Factory;
import com.android.oskar.network.NetworkModule;
import com.android.oskar.network.NetworkModule_ProvideDeviceIdFactory;
import com.android.oskar.network.NetworkModule_ProvideDeviceTokenFactory;
import com.android.oskar.network.NetworkModule_ProvideNetworkServiceFactory;
import com.android.oskar.network.NetworkModule_ProvideRecord360ApiServiceFactory;
import com.android.oskar.network.NetworkModule_ProvideS3ServiceFactory;
import com.android.oskar.network.NetworkModule_ProvideVinServiceFactory;
import com.android.oskar.network.PushReceiverService;
import com.android.oskar.network.PushReceiverService_MembersInjector;
import com.android.oskar.network.Record360ApiService;
import com.android.oskar.network.Record360Client;
import com.android.oskar.network.Record360Client_Factory;
import com.android.oskar.network.S3ApiClient;
import com.android.oskar.network.S3ApiClient_Factory;
import com.android.oskar.network.ServerApiClient;
import com.android.oskar.network.ServerApiClient_Factory;
import com.android.oskar.network.ServerApiService;
import com.android.oskar.network.VinApiClient;
import com.android.oskar.network.VinApiClient_Factory;
import com.android.oskar.network.VinApiService;
import com.android.oskar.places.PlacesConnectionLiveData;
import com.android.oskar.places.PlacesFactory;
import com.android.oskar.viewmodel.AddCarViewModel;
import com.android.oskar.viewmodel.AddCarViewModelFactory;
import com.android.oskar.viewmodel.AuthViewModel;
import com.android.oskar.viewmodel.AuthViewModelFactory;
import com.android.oskar.viewmodel.BankAccountViewModel;
import com.android.oskar.viewmodel.BankAccountViewModelFactory;
import com.android.oskar.viewmodel.BookCarViewModel;
import com.android.oskar.viewmodel.BookCarViewModelFactory;
import com.android.oskar.viewmodel.BookingViewModel;
import com.android.oskar.viewmodel.BookingViewModelFactory;
import com.android.oskar.viewmodel.CarAvailabilityViewModel;
import com.android.oskar.viewmodel.CarAvailabilityViewModelFactory;
import com.android.oskar.viewmodel.CarDetailsViewModel;
import com.android.oskar.viewmodel.CarDetailsViewModelFactory;
import com.android.oskar.viewmodel.CarLocationsViewModel;
import com.android.oskar.viewmodel.CarLocationsViewModelFactory;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.android.oskar.viewmodel.CurrentUserViewModelFactory;
import com.android.oskar.viewmodel.DriverLicenseViewModel;
import com.android.oskar.viewmodel.DriverLicenseViewModelFactory;
import com.android.oskar.viewmodel.EditCarViewModel;
import com.android.oskar.viewmodel.EditCarViewModelFactory;
import com.android.oskar.viewmodel.FeedbacksViewModel;
import com.android.oskar.viewmodel.FeedbacksViewModelFactory;
import com.android.oskar.viewmodel.InsuranceInfoViewModel;
import com.android.oskar.viewmodel.InsuranceInfoViewModelFactory;
import com.android.oskar.viewmodel.OwnCarViewModel;
import com.android.oskar.viewmodel.OwnCarViewModelFactory;
import com.android.oskar.viewmodel.PlaceViewModel;
import com.android.oskar.viewmodel.PlaceViewModelFactory;
import com.android.oskar.viewmodel.PushViewModel;
import com.android.oskar.viewmodel.PushViewModelFactory;
import com.android.oskar.viewmodel.Record360ViewModel;
import com.android.oskar.viewmodel.Record360ViewModelFactory;
import com.android.oskar.viewmodel.SearchViewModel;
import com.android.oskar.viewmodel.SearchViewModelFactory;
import com.android.oskar.viewmodel.SplashViewModel;
import com.android.oskar.viewmodel.SplashViewModelFactory;
import com.android.oskar.viewmodel.TripDetailsViewModel;
import com.android.oskar.viewmodel.TripDetailsViewModelFactory;
import com.android.oskar.viewmodel.VirtualInspectionViewModel;
import com.android.oskar.viewmodel.VirtualInspectionViewModelFactory;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Every provider is assigned once, in initialize, and none is reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized: the first get() asks NetworkModule for the service, and every server client built
   * later reuses that same object.
   */
  private Provider<ServerApiService> serverApiService;

  /**
   * Memoized and shared by PushViewModel and InstanceIdService injection, so both see the same
   * token object.
   */
  private Provider<DeviceToken> deviceToken;

  /**
   * Unscoped, but AppModule returns its single stored context, so each get() yields the same
   * application context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized device id built from the context provider; the raw type means callers receive Object.
   */
  private Provider deviceIdProvider;

  /**
   * Memoized Gson used by the error handlers, the second API client and the push receiver.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Unscoped, so each ServerApiClient or VinApiClient built through the graph gets its own error
   * handler.
   */
  private Provider networkErrorHandlerProvider;

  /**
   * Unscoped: each repository built from this provider receives its own client over the shared
   * service, token and device id.
   */
  private Provider<ServerApiClient> serverApiClientProvider;

  /**
   * Memoized, so all repositories share one Room database.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Unscoped: each ViewModel that depends on it gets a new repository over the shared database.
   */
  private Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  /**
   * Built from the application context; unscoped, so each PlaceViewModel gets its own instance.
   */
  private Provider<PlacesConnectionLiveData> locationClientProvider;

  private Provider<PlaceViewModel> placeViewModelProvider;

  private Provider<VinApiService> vinApiServiceProvider;

  private Provider<VinApiClient> vinApiClientProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Memoized raw-typed service provider read by the unscoped S3ApiClient provider below.
   */
  private Provider s3ServiceProvider;

  private Provider<S3ApiClient> s3ApiClientProvider;

  private Provider<CarRepository> carRepositoryProvider;

  private Provider<AddCarViewModel> addCarViewModelProvider;

  private Provider<CarAvailabilityViewModel> carAvailabilityViewModelProvider;

  /**
   * Unscoped; each get() repeats the default-preferences lookup.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Record360ApiService> record360ApiServiceProvider;

  private Provider<Record360Client> record360ClientProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<TripRepository> tripRepositoryProvider;

  private Provider<VirtualInspectionViewModel> virtualInspectionViewModelProvider;

  private Provider<BankAccountViewModel> bankAccountViewModelProvider;

  private Provider<DriverLicenseViewModel> driverLicenseViewModelProvider;

  private Provider<InsuranceInfoViewModel> insuranceInfoViewModelProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<CarLocationsViewModel> carLocationsViewModelProvider;

  private Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<CarDetailsViewModel> carDetailsViewModelProvider;

  private Provider<OwnCarViewModel> ownCarViewModelProvider;

  private Provider<BookingViewModel> bookingViewModelProvider;

  private Provider<BookCarViewModel> bookCarViewModelProvider;

  private Provider<Record360ViewModel> record360ViewModelProvider;

  private Provider<TripDetailsViewModel> tripDetailsViewModelProvider;

  private Provider<PushViewModel> pushViewModelProvider;

  private Provider<EditCarViewModel> editCarViewModelProvider;

  private Provider<FeedbacksViewModel> feedbacksViewModelProvider;

  /**
   * Provides the class-to-provider map that ViewModelFactory reads; the map values stay lazy, so
   * no ViewModel is built until the factory asks for one.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelCreatorsProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each get() returns a new subcomponent builder, so every service injection starts unseeded.
   */
  private Provider<InstanceIdModule.InstanceIdSubcomponent.InstanceIdSubcomponentBuilder> instanceIdSubcomponentBuilderProvider;

  private Provider<PushReceiverModule.PushReceiverSubcomponent.PushReceiverSubcomponentBuilder> pushReceiverSubcomponentBuilderProvider;

  /**
   * Only reached through AppComponentBuilder.build, which has already ensured both modules are
   * set.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Both maps are empty, so this injector holds no Activity factory. A new injector is created per
   * call, and injectApp calls this once per injection.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Also built from empty maps, so no Fragment class has a registered factory.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Maps each service class to the provider of its subcomponent builder. The raw (Provider) casts
   * let those typed providers sit under the map's wildcard value type. A new two-entry map is
   * built per call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      serviceInjectorFactories() {
    return MapBuilder.<Class<?>,
            Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
        .put(InstanceIdService.class, (Provider) instanceIdSubcomponentBuilderProvider)
        .put(PushReceiverService.class, (Provider) pushReceiverSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Looks up services by class only, because the string-keyed map is empty.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        serviceInjectorFactories(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Creates a new handler on every call, sharing the memoized Gson.
   */
  private Object networkErrorHandler() {
    return NetworkErrorHandler_Factory.newNetworkErrorHandler((Gson) provideGsonProvider.get());
  }

  /**
   * Builds a new client on each call from the shared service, token and device id plus a fresh
   * error handler, bypassing serverApiClientProvider but reusing the same memoized dependencies.
   */
  private ServerApiClient serverApiClient() {
    return ServerApiClient_Factory.newServerApiClient((ServerApiService) serverApiService.get(),
        (DeviceToken) deviceToken.get(),
        deviceIdProvider.get(),
        networkErrorHandler());
  }

  /**
   * New repository per call, backed by a new client and the shared database.
   */
  private CurrentUserRepository currentUserRepository() {
    return CurrentUserRepository_Factory.newCurrentUserRepository(serverApiClient(), provideDatabaseProvider.get());
  }

  /**
   * Calls serverApiClient() and, through currentUserRepository(), serverApiClient() again. The
   * trip repository and the current-user repository it holds therefore end up with two different
   * client objects.
   */
  private TripRepository tripRepository() {
    return TripRepository_Factory.newTripRepository(provideDatabaseProvider.get(), serverApiClient(), currentUserRepository());
  }

  /**
   * Order matters: each create(...) call stores the provider fields it receives, so every field
   * must be assigned before the line that passes it on. Moving a line above one of its
   * dependencies would capture null, and the failure would only show when get() first runs.
   */
  private void initialize(final AppComponentBuilder builder) {
    // Anonymous providers return a new builder per request, so no seed leaks from one service
    // injection to the next.
    this.instanceIdSubcomponentBuilderProvider =
        new Provider<InstanceIdModule.InstanceIdSubcomponent.InstanceIdSubcomponentBuilder>() {
          @Override
          public InstanceIdModule.InstanceIdSubcomponent.InstanceIdSubcomponentBuilder get() {
            return new InstanceIdSubcomponentBuilder();
          }
        };
    this.pushReceiverSubcomponentBuilderProvider =
        new Provider<PushReceiverModule.PushReceiverSubcomponent.PushReceiverSubcomponentBuilder>() {
          @Override
          public PushReceiverModule.PushReceiverSubcomponent.PushReceiverSubcomponentBuilder get() {
            return new PushReceiverSubcomponentBuilder();
          }
        };
    // DoubleCheck calls the wrapped factory on the first get() and returns that same instance on
    // every later call.
    this.serverApiService =
        DoubleCheck.provider(NetworkModule_ProvideNetworkServiceFactory.create(builder.networkModule));
    this.deviceToken =
        DoubleCheck.provider(NetworkModule_ProvideDeviceTokenFactory.create(builder.networkModule));
    // Assigned before deviceIdProvider and locationClientProvider, which both capture it.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // Depends on provideContextProvider, which is why the context line comes first.
    this.deviceIdProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDeviceIdFactory.create(builder.networkModule, provideContextProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // Needs the memoized Gson from the line above; the handler itself stays unscoped.
    this.networkErrorHandlerProvider = NetworkErrorHandler_Factory.create(provideGsonProvider);
    // Captures the four providers assigned above; each get() builds a new client.
    this.serverApiClientProvider =
        ServerApiClient_Factory.create(
            serverApiService,
            deviceToken,
            deviceIdProvider,
            networkErrorHandlerProvider);
    // Memoized so Room's builder runs once; without the wrapper each repository would open its own
    // database object.
    this.provideDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(builder.appModule));
    // Unscoped; repositories and ViewModels below capture this provider, not an instance.
    this.currentUserRepositoryProvider =
        CurrentUserRepository_Factory.create(serverApiClientProvider, provideDatabaseProvider);
    this.splashViewModelProvider =
        SplashViewModelFactory.create(currentUserRepositoryProvider);
    // Each get() builds a new places object from the application context.
    this.locationClientProvider = PlacesFactory.create(provideContextProvider);
    this.placeViewModelProvider = PlaceViewModelFactory.create(locationClientProvider);
    this.vinApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideVinServiceFactory.create(builder.networkModule));
    this.vinApiClientProvider =
        VinApiClient_Factory.create(vinApiServiceProvider, networkErrorHandlerProvider);
    this.searchRepositoryProvider =
        SearchRepository_Factory.create(provideDatabaseProvider, serverApiClientProvider, vinApiClientProvider);
    this.s3ServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideS3ServiceFactory.create(builder.networkModule));
    this.s3ApiClientProvider = S3ApiClient_Factory.create(s3ServiceProvider);
    // Requires the database, current-user, S3 client and server client providers, all assigned
    // above.
    this.carRepositoryProvider =
        CarRepository_Factory.create(
            provideDatabaseProvider,
            currentUserRepositoryProvider,
            s3ApiClientProvider,
            serverApiClientProvider);
    this.addCarViewModelProvider =
        AddCarViewModelFactory.create(
            searchRepositoryProvider,
            carRepositoryProvider);
    this.carAvailabilityViewModelProvider =
        CarAvailabilityViewModelFactory.create(carRepositoryProvider);
    // Assigned here, ahead of authRepositoryProvider, which is its only user in the graph.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(builder.appModule);
    this.record360ApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRecord360ApiServiceFactory.create(builder.networkModule));
    this.record360ClientProvider =
        Record360Client_Factory.create(record360ApiServiceProvider, provideGsonProvider);
    // Takes seven providers, all assigned above; the last one, record360ClientProvider, was set on
    // the line just before.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(provideContextProvider, provideGsonProvider, provideSharedPreferencesProvider, serverApiClientProvider, carRepositoryProvider, provideDatabaseProvider, record360ClientProvider);
    // Built through the provider graph, unlike the tripRepository() helper used for push
    // injection.
    this.tripRepositoryProvider =
        TripRepository_Factory.create(
            provideDatabaseProvider,
            serverApiClientProvider,
            currentUserRepositoryProvider);
    // Must follow the car, auth and trip repository lines, because it captures all three
    // providers.
    this.virtualInspectionViewModelProvider =
        VirtualInspectionViewModelFactory.create(
            carRepositoryProvider,
            authRepositoryProvider,
            tripRepositoryProvider);
    this.bankAccountViewModelProvider =
        BankAccountViewModelFactory.create(currentUserRepositoryProvider);
    this.driverLicenseViewModelProvider =
        DriverLicenseViewModelFactory.create(currentUserRepositoryProvider);
    this.insuranceInfoViewModelProvider =
        InsuranceInfoViewModelFactory.create(currentUserRepositoryProvider);
    this.searchViewModelProvider = SearchViewModelFactory.create(searchRepositoryProvider);
    this.carLocationsViewModelProvider =
        CarLocationsViewModelFactory.create(searchRepositoryProvider, carRepositoryProvider);
    this.currentUserViewModelProvider = CurrentUserViewModelFactory.create(currentUserRepositoryProvider);
    this.authViewModelProvider = AuthViewModelFactory.create(authRepositoryProvider);
    this.carDetailsViewModelProvider = CarDetailsViewModelFactory.create(carRepositoryProvider);
    this.ownCarViewModelProvider = OwnCarViewModelFactory.create(carRepositoryProvider);
    this.bookingViewModelProvider = BookingViewModelFactory.create(tripRepositoryProvider);
    this.bookCarViewModelProvider = BookCarViewModelFactory.create(tripRepositoryProvider);
    this.record360ViewModelProvider = Record360ViewModelFactory.create(authRepositoryProvider, carRepositoryProvider, currentUserRepositoryProvider);
    this.tripDetailsViewModelProvider =
        TripDetailsViewModelFactory.create(tripRepositoryProvider);
    // Takes the memoized deviceToken provider directly, so the ViewModel shares the token object
    // with InstanceIdService.
    this.pushViewModelProvider =
            PushViewModelFactory.create(currentUserRepositoryProvider, deviceToken);
    this.editCarViewModelProvider =
        EditCarViewModelFactory.create(carRepositoryProvider);
    this.feedbacksViewModelProvider =
        FeedbacksViewModelFactory.create(carRepositoryProvider);
    // Builds the map ViewModelFactory reads; the 21 passed to builder matches the 21 put calls. A
    // ViewModel class missing here makes ViewModelFactory.create throw unless a registered subtype
    // matches. The raw casts widen each typed provider to Provider<ViewModel>.
    this.viewModelCreatorsProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(21)
            .put(SplashViewModel.class, (Provider) splashViewModelProvider)
            .put(PlaceViewModel.class, (Provider) placeViewModelProvider)
            .put(AddCarViewModel.class, (Provider) addCarViewModelProvider)
            .put(CarAvailabilityViewModel.class, (Provider) carAvailabilityViewModelProvider)
            .put(VirtualInspectionViewModel.class, (Provider) virtualInspectionViewModelProvider)
            .put(BankAccountViewModel.class, (Provider) bankAccountViewModelProvider)
            .put(DriverLicenseViewModel.class, (Provider) driverLicenseViewModelProvider)
            .put(InsuranceInfoViewModel.class, (Provider) insuranceInfoViewModelProvider)
            .put(SearchViewModel.class, (Provider) searchViewModelProvider)
            .put(CarLocationsViewModel.class, (Provider) carLocationsViewModelProvider)
            .put(CurrentUserViewModel.class, (Provider) currentUserViewModelProvider)
            .put(AuthViewModel.class, (Provider) authViewModelProvider)
            .put(CarDetailsViewModel.class, (Provider) carDetailsViewModelProvider)
            .put(OwnCarViewModel.class, (Provider) ownCarViewModelProvider)
            .put(BookingViewModel.class, (Provider) bookingViewModelProvider)
            .put(BookCarViewModel.class, (Provider) bookCarViewModelProvider)
            .put(Record360ViewModel.class, (Provider) record360ViewModelProvider)
            .put(TripDetailsViewModel.class, (Provider) tripDetailsViewModelProvider)
            .put(PushViewModel.class, (Provider) pushViewModelProvider)
            .put(EditCarViewModel.class, (Provider) editCarViewModelProvider)
            .put(FeedbacksViewModel.class, (Provider) feedbacksViewModelProvider)
            .build();
    // Memoized, so viewModelFactory() returns one factory for the component's lifetime, and that
    // factory reads the provider map once.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelCreatorsProvider));
  }

  /**
   * Fills only App's three dispatching injector fields; App.onCreate calls this right after
   * building the component.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public ViewModelFactory viewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  /**
   * Calls AppMembersInjector's static setters directly, passing dispatching injectors built fresh
   * by the private methods above.
   */
  private App injectApp(App instance) {
    AppMembersInjector.setActivityInjector(instance, activityInjector());
    AppMembersInjector.setFragmentInjector(instance, fragmentInjector());
    AppMembersInjector.setServiceInjector(instance, serviceInjector());
    return instance;
  }

  /**
   * Collects modules until build; networkModule has no setter here, so only build ever assigns it.
   */
  public static final class AppComponentBuilder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private AppComponentBuilder() {}

    /**
     * For example, DaggerAppComponent.builder().build() throws IllegalStateException naming
     * AppModule, while App passes new AppModule(this) and gets a default NetworkModule.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException, so build never sees a null AppModule that
     * was passed in.
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Inner (non-static) class, so the subcomponent it builds can read the outer component's
   * providers.
   */
  private final class InstanceIdSubcomponentBuilder
      extends InstanceIdModule.InstanceIdSubcomponent.InstanceIdSubcomponentBuilder {
    private InstanceIdService seedInstance;

    @Override
    public InstanceIdModule.InstanceIdSubcomponent build() {
      // seedInstance must be called before build; otherwise this throws naming InstanceIdService.
      if (seedInstance == null) {
        throw new IllegalStateException(InstanceIdService.class.getCanonicalName() + " must be set");
      }
      return new InstanceIdSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InstanceIdService seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class InstanceIdSubcomponentImpl implements InstanceIdModule.InstanceIdSubcomponent {
    /**
     * The builder is only validated, not stored; injection draws solely on the outer component's
     * providers.
     */
    private InstanceIdSubcomponentImpl(InstanceIdSubcomponentBuilder builder) {
    }

    @Override
    public void inject(InstanceIdService arg0) {
      injectInstanceIdService(arg0);
    }

    /**
     * Injects only the device token, from the memoized provider shared with PushViewModel.
     */
    private InstanceIdService injectInstanceIdService(InstanceIdService instance) {
      InstanceIdService_MembersInjector.injectDeviceToken(
          instance, deviceToken.get());
      return instance;
    }
  }

  /**
   * Same contract as InstanceIdSubcomponentBuilder: seedInstance is required before build.
   */
  private final class PushReceiverSubcomponentBuilder
      extends PushReceiverModule.PushReceiverSubcomponent.PushReceiverSubcomponentBuilder {
    private PushReceiverService seedInstance;

    @Override
    public PushReceiverModule.PushReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PushReceiverService.class.getCanonicalName() + " must be set");
      }
      return new PushReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PushReceiverService seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class PushReceiverSubcomponentImpl implements PushReceiverModule.PushReceiverSubcomponent {
    private PushReceiverSubcomponentImpl(PushReceiverSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PushReceiverService arg0) {
      injectPushReceiverService(arg0);
    }

    /**
     * Each injection gets a new current-user repository and a new trip repository, whose own
     * current-user repository is yet another instance, plus the shared Gson.
     */
    private PushReceiverService injectPushReceiverService(PushReceiverService instance) {
      PushReceiverService_MembersInjector.injectRepository(instance, currentUserRepository());
      PushReceiverService_MembersInjector.injectTripRepository(instance, tripRepository());
      PushReceiverService_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }
}
