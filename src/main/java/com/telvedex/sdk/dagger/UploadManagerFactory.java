/*
 * Builds an UploadProgressObserver by passing a Context, fetched from its provider on each provide
 * call, to UploadManagerModule.provideUploadManager. get forwards to provide, and a null result
 * becomes a NullPointerException with the given message.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.UploadProgressObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadManagerFactory implements Factory {

    private final UploadManagerModule module;
    private final Provider<Context> contextProvider;

    public UploadManagerFactory(UploadManagerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public UploadProgressObserver provide() {
        return Preconditions.checkNotNull(module.provideUploadManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static builder matching the constructor.
     */
    public static UploadManagerFactory create(UploadManagerModule module, Provider<Context> contextProvider) {
        return new UploadManagerFactory(module, contextProvider);
    }
}
