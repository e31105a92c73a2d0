/*
 * Provides one DownloadClient, built with no arguments on first request and returned from a field
 * afterwards.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.DownloadClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CoreManagerModule {

    private DownloadClient documentCache;

    @Provides
    @Singleton
    public DownloadClient provideDocumentCache() {

        if (documentCache == null) {
            documentCache = new DownloadClient();
        }

        return documentCache;
    }

}
