/*
 * Typed Dagger factory that builds a PdfTemplateSync by calling
 * SyncManagerModule.provideSyncManager with a Context, DownloadClient, NetworkMonitor,
 * RealmManager and TemplateRepository. Unlike the raw-typed factories in this package, get returns
 * PdfTemplateSync directly and does the work itself, with no separate provide method. Each get
 * call asks all five providers again, so any caching belongs to the module or the providers.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncManagerFactory implements Factory<PdfTemplateSync> {
  private final SyncManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadClient> downloadManagerProvider;

  private final Provider<NetworkMonitor> networkManagerProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<TemplateRepository> templateManagerProvider;

  public SyncManagerFactory(
      SyncManagerModule module,
      Provider<Context> contextProvider,
      Provider<DownloadClient> downloadManagerProvider,
      Provider<NetworkMonitor> networkManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateRepository> templateManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
  }

  @Override
  public PdfTemplateSync get() {
    // Arguments follow the module method's parameter order, and the five providers are queried in
    // that order. An exception from one provider stops the calls to those after it. A null from
    // the module is reported as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSyncManager(
            contextProvider.get(),
            downloadManagerProvider.get(),
            networkManagerProvider.get(),
            realmManagerProvider.get(),
            templateManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder taking the same arguments, in the same order, as the constructor.
   */
  public static SyncManagerFactory create(
      SyncManagerModule module,
      Provider<Context> contextProvider,
      Provider<DownloadClient> downloadManagerProvider,
      Provider<NetworkMonitor> networkManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateRepository> templateManagerProvider) {
    return new SyncManagerFactory(
        module,
        contextProvider,
        downloadManagerProvider,
        networkManagerProvider,
        realmManagerProvider,
        templateManagerProvider);
  }
}
