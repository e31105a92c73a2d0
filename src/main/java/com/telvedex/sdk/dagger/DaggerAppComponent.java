/*
 * Implements AppComponent by wiring every module's factory into a fixed graph in the constructor,
 * then using that graph to fill fields on each injected screen or service. Most objects sit behind
 * DoubleCheck providers, so each is created on its first get and reused for the life of the
 * component. The template repository and the API client are instead requested from their modules
 * on every injection. Builder collects the modules, build supplies defaults and hands them to
 * initialize, and wrapping in DoubleCheck defers creation, so the managers are built by the first
 * inject call that needs them.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.Record360ActivityMembersInjector;
import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.SupportLogSender;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.network.UploadService;
import com.telvedex.sdk.network.UploadServiceMembersInjector;
import com.telvedex.sdk.ui.CompletionFragment;
import com.telvedex.sdk.ui.CompletionFragment_MembersInjector;
import com.telvedex.sdk.ui.FormFragment;
import com.telvedex.sdk.ui.FormFragment_MembersInjector;
import com.telvedex.sdk.ui.IntroVideoActivity;
import com.telvedex.sdk.ui.IntroVideoActivity_MembersInjector;
import com.telvedex.sdk.ui.ModuleFragment;
import com.telvedex.sdk.ui.ModuleFragment_MembersInjector;
import com.telvedex.sdk.ui.NotationActivity;
import com.telvedex.sdk.ui.NotationActivity_MembersInjector;
import com.telvedex.sdk.ui.NotationCommentActivity;
import com.telvedex.sdk.ui.NotationCommentActivity_MembersInjector;
import com.telvedex.sdk.ui.Record360PdfFragment;
import com.telvedex.sdk.ui.Record360PdfFragment_MembersInjector;
import com.telvedex.sdk.ui.RecordingActivity;
import com.telvedex.sdk.ui.RecordingActivity_MembersInjector;
import com.telvedex.sdk.ui.RecordingFragment;
import com.telvedex.sdk.ui.RecordingFragment_MembersInjector;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.telvedex.sdk.ui.ReferenceCaptureActivity_MembersInjector;
import com.telvedex.sdk.ui.SettingsFragment;
import com.telvedex.sdk.ui.SettingsFragment_MembersInjector;
import com.telvedex.sdk.ui.SignInActivity;
import com.telvedex.sdk.ui.SignInActivity_MembersInjector;
import com.telvedex.sdk.ui.SignatureActivity;
import com.telvedex.sdk.ui.SignatureActivity_MembersInjector;
import com.telvedex.sdk.ui.TransactionActivity;
import com.telvedex.sdk.ui.TransactionActivity_MembersInjector;
import com.telvedex.sdk.ui.UploadActivity;
import com.telvedex.sdk.ui.UploadActivity_MembersInjector;
import com.telvedex.sdk.ui.UploadLogActivity;
import com.telvedex.sdk.ui.UploadLogActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field in this class is a DoubleCheck wrapper assigned in initialize, so its get
   * builds the object once and then returns that same instance.
   */
  private Provider<Context> contextProvider;

  private Provider<SettingsReader> settingsManagerProvider;

  private Provider<FileStorage> storageManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<RealmManager> realmManagerProvider;

  /**
   * Unlike the providers around it, this is not wrapped in DoubleCheck, so each get goes back to
   * the template module rather than reusing a cached result.
   */
  private TemplateManagerFactory templateManagerFactory;

  private Provider<LocationProvider> locationManagerProvider;

  private Provider<UploadProgressObserver> uploadManagerProvider;

  private Provider<TransactionManager> transactionManagerProvider;

  private Provider<CameraManager> cameraManagerProvider;

  private Provider<DownloadClient> documentCacheProvider;

  /**
   * Also left unwrapped; in this class it is handed only to supportLogManagerProvider, whose own
   * DoubleCheck caching limits how often it is asked.
   */
  private Record360ApiFactory record360ApiProvider;

  /**
   * Kept so provideRecord360Api can call the module's static provider directly for each injection.
   */
  private ApiModule apiModule;

  private Provider<NetworkMonitor> networkManagerProvider;

  private Provider<PdfTemplateSync> pdfManagerProvider;

  private Provider<NavigationManager> navigationManagerProvider;

  private Provider<SupportLogSender> supportLogManagerProvider;

  private Provider<MediaNotationManager> notationManagerProvider;

  private Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  /**
   * Kept for the same reason as apiModule, for use by provideTemplateManager.
   */
  private TemplateManagerModule templateModule;

  /**
   * Reached only through Builder.build, which guarantees that every module field on the builder is
   * non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory stores the provider fields passed to it as they are at
   * that moment, so a provider must be assigned above any factory that lists it. Moving
   * transactionManagerProvider below cameraManagerProvider, for example, would hand
   * ManagerModuleFactory a null provider that fails on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context comes first because most of the other factories take it as an input.
    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(builder.appModule));
    this.settingsManagerProvider =
        DoubleCheck.provider(SettingsFactory.create(builder.settingsModule, contextProvider));
    this.storageManagerProvider =
        DoubleCheck.provider(StorageManagerFactory.create(builder.appModule, contextProvider));
    this.gsonProvider = DoubleCheck.provider(GsonModuleFactory.create(builder.gsonModule));
    // RealmManager needs the file storage provider, which itself needs the context, so both are
    // assigned above.
    this.realmManagerProvider =
        DoubleCheck.provider(RealmManagerFactory.create(builder.realmModule, storageManagerProvider));
    this.templateManagerFactory =
        TemplateManagerFactory.create(builder.templateModule, contextProvider, realmManagerProvider);
    this.locationManagerProvider =
        DoubleCheck.provider(LocationManagerFactory.create(builder.appModule));
    this.uploadManagerProvider =
        DoubleCheck.provider(UploadManagerFactory.create(builder.uploadModule, contextProvider));
    // The widest node in the graph: its first get resolves the context, Gson, RealmManager,
    // template factory, location, storage, settings and upload providers, so the first target that
    // asks for a TransactionManager also builds whichever of these do not exist yet.
    this.transactionManagerProvider =
        DoubleCheck.provider(
            TransactionManagerFactory.create(
                builder.transactionModule,
                contextProvider,
                gsonProvider,
                realmManagerProvider,
                templateManagerFactory,
                locationManagerProvider,
                storageManagerProvider,
                settingsManagerProvider,
                uploadManagerProvider));
    // CameraManager takes the TransactionManager provider, so this must follow the assignment
    // above; the result is cached twice, by DoubleCheck here and by the field in ManagerModule.
    this.cameraManagerProvider =
        DoubleCheck.provider(
            ManagerModuleFactory.create(
                builder.managerModule,
                contextProvider,
                settingsManagerProvider,
                storageManagerProvider,
                transactionManagerProvider));
    // The DownloadClient is shared by the PDF sync and voice recognition providers assigned below.
    this.documentCacheProvider =
        DoubleCheck.provider(CoreManagerModuleFactory.create(builder.coreManagerModule));
    // Stored for provideRecord360Api, which bypasses the cached provider graph.
    this.apiModule = builder.apiModule;
    this.networkManagerProvider =
        DoubleCheck.provider(
            NetworkManagerFactory.create(builder.networkModule, contextProvider, settingsManagerProvider));
    this.pdfManagerProvider =
        DoubleCheck.provider(
            SyncManagerFactory.create(
                builder.pdfModule,
                contextProvider,
                documentCacheProvider,
                networkManagerProvider,
                realmManagerProvider,
                templateManagerFactory));
    this.navigationManagerProvider =
        DoubleCheck.provider(
            DataManagerFactory.create(
                builder.navigationModule,
                realmManagerProvider,
                templateManagerFactory,
                transactionManagerProvider));
    // Assigned before supportLogManagerProvider, the only provider in this class that takes it.
    this.record360ApiProvider =
        Record360ApiFactory.create(builder.apiModule, gsonProvider, realmManagerProvider);
    this.supportLogManagerProvider =
        DoubleCheck.provider(
            DataManagerModuleFactory.create(
                builder.supportLogModule,
                realmManagerProvider,
                record360ApiProvider,
                storageManagerProvider,
                contextProvider));
    this.templateModule = builder.templateModule;
    // Built from the same TransactionModule instance that supplies the TransactionManager, and it
    // also takes that manager's provider.
    this.notationManagerProvider =
        DoubleCheck.provider(
            NotationManagerFactory.create(
                builder.transactionModule,
                contextProvider,
                transactionManagerProvider,
                templateManagerFactory));
    // Last in the chain because it needs the notation provider assigned just above, and through it
    // the TransactionManager.
    this.voiceRecognitionManagerProvider =
        DoubleCheck.provider(
            VoiceRecognitionManagerFactory.create(
                builder.voiceModule,
                contextProvider,
                documentCacheProvider,
                settingsManagerProvider,
                notationManagerProvider,
                templateManagerFactory));
  }

  /**
   * Runs on every call with the cached Gson and RealmManager; nothing here stores the returned
   * API, so whether two targets share one instance depends only on ApiModule.
   */
  public Record360Api provideRecord360Api() {
    return Record360ApiFactory.provideRecord360Api(
        apiModule, gsonProvider.get(), realmManagerProvider.get());
  }

  /**
   * Same pattern for the template repository: each call resolves the cached Context and
   * RealmManager, then asks TemplateManagerModule again.
   */
  public TemplateRepository provideTemplateManager() {
    return TemplateManagerFactory.provideTemplateManager(
        templateModule, contextProvider.get(), realmManagerProvider.get());
  }

  /**
   * Each inject override delegates to a private method that sets the target's fields through its
   * MembersInjector; that method returns the instance, and the override discards it.
   */
  @Override
  public void inject(IntroVideoActivity target) {
    membersInjectIntroVideoActivity(target);
  }

  @Override
  public void inject(Record360Activity target) {
    membersInjectRecord360Activity(target);
  }

  @Override
  public void inject(RecordingActivity target) {
    membersInjectRecordingActivity(target);
  }

  @Override
  public void inject(ReferenceCaptureActivity target) {
    membersInjectReferenceCaptureActivity(target);
  }

  @Override
  public void inject(SignInActivity target) {
    membersInjectSignInActivity(target);
  }

  @Override
  public void inject(TransactionActivity target) {
    membersInjectTransactionActivity(target);
  }

  @Override
  public void inject(SignatureActivity target) {
    membersInjectSignatureActivity(target);
  }

  @Override
  public void inject(UploadLogActivity target) {
    membersInjectUploadLogActivity(target);
  }

  @Override
  public void inject(NotationActivity target) {
    membersInjectNotationActivity(target);
  }

  @Override
  public void inject(NotationCommentActivity target) {
    membersInjectNotationCommentActivity(target);
  }

  @Override
  public void inject(UploadActivity target) {
    membersInjectUploadActivity(target);
  }

  /**
   * UploadService is injected from the same component as the screens, so it receives the same
   * RealmManager, settings, network and storage instances they use.
   */
  @Override
  public void inject(UploadService target) {
    membersInjectUploadService(target);
  }

  @Override
  public void inject(FormFragment target) {
    membersInjectFormFragment(target);
  }

  @Override
  public void inject(Record360PdfFragment target) {
    membersInjectRecord360PdfFragment(target);
  }

  @Override
  public void inject(ModuleFragment target) {
    membersInjectModuleFragment(target);
  }

  @Override
  public void inject(RecordingFragment target) {
    membersInjectRecordingFragment(target);
  }

  @Override
  public void inject(CompletionFragment target) {
    membersInjectCompletionFragment(target);
  }

  @Override
  public void inject(SettingsFragment target) {
    membersInjectSettingsFragment(target);
  }

  /**
   * Sets only a RealmManager; if none exists yet, the first get builds the file storage and
   * context it depends on.
   */
  private IntroVideoActivity membersInjectIntroVideoActivity(IntroVideoActivity instance) {
    IntroVideoActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Setters run in the order written, so the TransactionManager, and with it the whole set it
   * depends on, is built before provideRecord360Api reuses the already cached Gson and
   * RealmManager.
   */
  private Record360Activity membersInjectRecord360Activity(Record360Activity instance) {
    Record360ActivityMembersInjector.setRealmManager(instance, realmManagerProvider.get());
    Record360ActivityMembersInjector.setTransactionManager(instance, transactionManagerProvider.get());
    Record360ActivityMembersInjector.setRecord360Api(instance, provideRecord360Api());
    return instance;
  }

  /**
   * Resolving the voice recognition manager first builds the notation manager and, through it, the
   * TransactionManager, so the later transaction, settings and notation setters receive instances
   * that already exist.
   */
  private RecordingActivity membersInjectRecordingActivity(RecordingActivity instance) {
    RecordingActivity_MembersInjector.injectVoiceRecognitionManager(
        instance, voiceRecognitionManagerProvider.get());
    RecordingActivity_MembersInjector.injectCameraManager(instance, cameraManagerProvider.get());
    RecordingActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    RecordingActivity_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    RecordingActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    RecordingActivity_MembersInjector.injectNotationManager(instance, notationManagerProvider.get());
    return instance;
  }

  /**
   * The largest set here, eleven objects; the PDF sync manager is resolved first, which builds the
   * DownloadClient, NetworkMonitor and RealmManager before the remaining setters run.
   */
  private ReferenceCaptureActivity membersInjectReferenceCaptureActivity(
      ReferenceCaptureActivity instance) {
    ReferenceCaptureActivity_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectTemplateManager(
        instance, provideTemplateManager());
    ReferenceCaptureActivity_MembersInjector.injectNavigationManager(
        instance, navigationManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectLocationManager(
        instance, locationManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectNetworkManager(
        instance, networkManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectRecord360Api(instance, provideRecord360Api());
    ReferenceCaptureActivity_MembersInjector.injectUploadManager(
        instance, uploadManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectSettingsManager(
        instance, settingsManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectVoiceRecognitionManager(
        instance, voiceRecognitionManagerProvider.get());
    return instance;
  }

  /**
   * Receives the API client, RealmManager and upload progress observer; the API client comes from
   * provideRecord360Api, so it is requested from ApiModule again rather than taken from a cache.
   */
  private SignInActivity membersInjectSignInActivity(SignInActivity instance) {
    SignInActivity_MembersInjector.injectAPI(instance, provideRecord360Api());
    SignInActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    SignInActivity_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    return instance;
  }

  /**
   * Ten fields; since CameraManager needs the TransactionManager, the first setter here builds
   * that manager before the PDF sync and voice recognition managers are resolved.
   */
  private TransactionActivity membersInjectTransactionActivity(TransactionActivity instance) {
    TransactionActivity_MembersInjector.injectCameraManager(instance, cameraManagerProvider.get());
    TransactionActivity_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    TransactionActivity_MembersInjector.injectVoiceRecognitionManager(
        instance, voiceRecognitionManagerProvider.get());
    TransactionActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    TransactionActivity_MembersInjector.injectNavigationManager(
        instance, navigationManagerProvider.get());
    TransactionActivity_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    TransactionActivity_MembersInjector.injectNetworkManager(
        instance, networkManagerProvider.get());
    TransactionActivity_MembersInjector.injectLocationManager(
        instance, locationManagerProvider.get());
    TransactionActivity_MembersInjector.injectSettingsManager(
        instance, settingsManagerProvider.get());
    TransactionActivity_MembersInjector.injectUploadManager(
        instance, uploadManagerProvider.get());
    return instance;
  }

  /**
   * The template repository is requested from its module again, while the transaction manager and
   * file storage are the shared cached instances.
   */
  private SignatureActivity membersInjectSignatureActivity(SignatureActivity instance) {
    SignatureActivity_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    SignatureActivity_MembersInjector.injectTemplateManager(
        instance, provideTemplateManager());
    SignatureActivity_MembersInjector.injectStorageManager(instance, storageManagerProvider.get());
    return instance;
  }

  /**
   * The only target given the support log sender, whose provider was built with the unwrapped API
   * factory rather than provideRecord360Api.
   */
  private UploadLogActivity membersInjectUploadLogActivity(UploadLogActivity instance) {
    UploadLogActivity_MembersInjector.injectSupportLogManager(
        instance, supportLogManagerProvider.get());
    return instance;
  }

  /**
   * Shares its transaction and notation managers with NotationCommentActivity and
   * RecordingActivity, because both come from the same cached providers.
   */
  private NotationActivity membersInjectNotationActivity(NotationActivity instance) {
    NotationActivity_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    NotationActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    NotationActivity_MembersInjector.injectNavigationManager(
        instance, navigationManagerProvider.get());
    NotationActivity_MembersInjector.injectNotationManager(
        instance, notationManagerProvider.get());
    NotationActivity_MembersInjector.injectStorageManager(instance, storageManagerProvider.get());
    return instance;
  }

  /**
   * Only two fields: the shared transaction manager and notation manager.
   */
  private NotationCommentActivity membersInjectNotationCommentActivity(
      NotationCommentActivity instance) {
    NotationCommentActivity_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    NotationCommentActivity_MembersInjector.injectNotationManager(
        instance, notationManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same upload progress observer instance as SignInActivity, SettingsFragment and the
   * other screens that take one.
   */
  private UploadActivity membersInjectUploadActivity(UploadActivity instance) {
    UploadActivity_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    UploadActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Uses setter-style injectors; the API client and template repository are requested anew for
   * each service injected, and the remaining four fields are cached.
   */
  private UploadService membersInjectUploadService(UploadService instance) {
    UploadServiceMembersInjector.setRealmManager(instance, realmManagerProvider.get());
    UploadServiceMembersInjector.setApi(instance, provideRecord360Api());
    UploadServiceMembersInjector.setSettingsManager(instance, settingsManagerProvider.get());
    UploadServiceMembersInjector.setNetworkManager(instance, networkManagerProvider.get());
    UploadServiceMembersInjector.setTemplateManager(instance, provideTemplateManager());
    UploadServiceMembersInjector.setStorageManager(instance, storageManagerProvider.get());
    return instance;
  }

  /**
   * Three fields, with the template repository requested anew for each fragment injected.
   */
  private FormFragment membersInjectFormFragment(FormFragment instance) {
    FormFragment_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    FormFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    FormFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    return instance;
  }

  /**
   * Receives the cached RealmManager and TransactionManager plus a template repository requested
   * for this fragment.
   */
  private Record360PdfFragment membersInjectRecord360PdfFragment(Record360PdfFragment instance) {
    Record360PdfFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    Record360PdfFragment_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    Record360PdfFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    return instance;
  }

  /**
   * Needs no TransactionManager, but resolving the PDF sync manager still builds the RealmManager,
   * NetworkMonitor and DownloadClient if they do not exist yet.
   */
  private ModuleFragment membersInjectModuleFragment(ModuleFragment instance) {
    ModuleFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ModuleFragment_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    return instance;
  }

  /**
   * CameraManager is resolved after the TransactionManager, which it also depends on, so both
   * fields hold the same cached TransactionManager graph.
   */
  private RecordingFragment membersInjectRecordingFragment(RecordingFragment instance) {
    RecordingFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    RecordingFragment_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    RecordingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    RecordingFragment_MembersInjector.injectCameraManager(instance, cameraManagerProvider.get());
    return instance;
  }

  /**
   * Four fields: the shared transaction manager, file storage and RealmManager, plus a template
   * repository requested anew.
   */
  private CompletionFragment membersInjectCompletionFragment(CompletionFragment instance) {
    CompletionFragment_MembersInjector.injectTransactionManager(
        instance, transactionManagerProvider.get());
    CompletionFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    CompletionFragment_MembersInjector.injectStorageManager(
        instance, storageManagerProvider.get());
    CompletionFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Resolving voice recognition last can still build the TransactionManager chain through the
   * notation manager if no earlier injection did.
   */
  private SettingsFragment membersInjectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    SettingsFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    SettingsFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    SettingsFragment_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    SettingsFragment_MembersInjector.injectVoiceRecognitionManager(
        instance, voiceRecognitionManagerProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component is built; only AppModule can be supplied from
   * outside, and build creates each of the others.
   */
  public static final class Builder {
    /**
     * The only required module, because it carries the application Context that cannot be
     * defaulted.
     */
    private AppModule appModule;

    private SettingsModule settingsModule;

    private GsonModule gsonModule;

    private RealmManagerModule realmModule;

    private TemplateManagerModule templateModule;

    private UploadManagerModule uploadModule;

    private TransactionModule transactionModule;

    private ManagerModule managerModule;

    private CoreManagerModule coreManagerModule;

    private ApiModule apiModule;

    private NetworkManagerModule networkModule;

    private SyncManagerModule pdfModule;

    private DataManagerModule navigationModule;

    private StorageSyncManagerModule supportLogModule;

    private DownloadModule voiceModule;

    /**
     * Private so instances come only from DaggerAppComponent.builder.
     */
    private Builder() {}

    /**
     * Throws IllegalStateException when setAppModule was never called, and replaces every other
     * null module with a new default, so initialize never reads a null module. The defaults stay
     * on the builder, so a second build reuses those same module objects and the instances they
     * cache in fields.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmManagerModule();
      }
      if (templateModule == null) {
        this.templateModule = new TemplateManagerModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadManagerModule();
      }
      if (transactionModule == null) {
        this.transactionModule = new TransactionModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (coreManagerModule == null) {
        this.coreManagerModule = new CoreManagerModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkManagerModule();
      }
      if (pdfModule == null) {
        this.pdfModule = new SyncManagerModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new DataManagerModule();
      }
      if (supportLogModule == null) {
        this.supportLogModule = new StorageSyncManagerModule();
      }
      if (voiceModule == null) {
        this.voiceModule = new DownloadModule();
      }
      // Every module is now set, which initialize relies on when it reads the builder's fields.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so the check in build only catches a missing
     * call, not a null argument.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
