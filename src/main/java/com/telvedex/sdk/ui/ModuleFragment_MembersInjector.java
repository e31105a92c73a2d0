/*
 * Fills ModuleFragment's two @Inject fields from providers. injectMembers takes one get() from
 * each provider, realm manager first, and hands it to a static setter. The setters write the
 * fragment's package-private fields directly, so this class must sit in the same package.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleFragment_MembersInjector implements MembersInjector<ModuleFragment> {
  private Provider<RealmManager> realmManagerProvider;

  private Provider<PdfTemplateSync> pdfManagerProvider;

  /**
   * Providers are only stored here; nothing is created until injectMembers runs.
   */
  public ModuleFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PdfTemplateSync> pdfManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.pdfManagerProvider = pdfManagerProvider;
  }

  @Override
  public void injectMembers(ModuleFragment instance) {
    // Whether get() returns a shared instance depends on the provider's scope.
    injectRealmManager(instance, realmManagerProvider.get());
    injectPdfManager(instance, pdfManagerProvider.get());
  }

  public static void injectRealmManager(ModuleFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectPdfManager(ModuleFragment instance, PdfTemplateSync pdfManager) {
    instance.pdfManager = pdfManager;
  }
}
