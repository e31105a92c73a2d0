/*
 * Supplies a PdfTemplateSync assembled from a Context, DownloadClient, NetworkMonitor,
 * RealmManager and TemplateRepository. Like the other modules here, it builds the object once and
 * keeps it in a field.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SyncManagerModule {

    private PdfTemplateSync syncManager;

    @Provides
    @Singleton
    public PdfTemplateSync provideSyncManager(Context context,
                                                       DownloadClient downloadManager,
                                                       NetworkMonitor networkManager,
                                                       RealmManager realmManager,
                                                       TemplateRepository templateManager) {
        // The constructor arguments follow the parameter order here. After the first call, the
        // five arguments are ignored and the stored instance is returned.
        if (syncManager == null) {
            syncManager = new PdfTemplateSync(context, downloadManager, networkManager, realmManager, templateManager);
        }
        return syncManager;
    }
}
