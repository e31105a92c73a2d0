/*
 * Wraps a native provider as a DataProvider: reads, size and uid go straight to it, while the
 * title is always null and release does nothing.
 */
package com.pspdfkit.framework;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.framework.jni.NativeDataProvider;

/**
 * Internal class that exposes a {@link NativeDataProvider} through the public {@link DataProvider} API.
 */
public final class DataProviderAdapter implements DataProvider {

    private final NativeDataProvider nativeProvider;

    public DataProviderAdapter(final NativeDataProvider nativeDataProvider) {
        this.nativeProvider = nativeDataProvider;
    }

    @Override
    public byte[] read(long size, long offset) {
        return nativeProvider.read(size, offset);
    }

    @Override
    public long getSize() {
        return nativeProvider.getSize();
    }

    @NonNull
    @Override
    public String getUid() {
        return nativeProvider.getUid();
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Releasing the adapter leaves the wrapped native provider untouched, so its lifetime is
     * handled outside this class.
     */
    @Override
    public void release() {

    }
}
