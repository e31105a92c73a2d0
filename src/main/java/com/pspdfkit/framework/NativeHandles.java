/*
 * Holds the two native handles, render and metadata, which the constructor creates together and
 * which are released when the object is finalized.
 */
package com.pspdfkit.framework;

public final class NativeHandles {
    final NativeHandle renderHandle;
    final NativeHandle metadataHandle;

    NativeHandles() {
        GlobalState.getSettings();
        renderHandle = NativeLibraries.createHandle("pspdfkit-render");
        GlobalState.getSettings();
        metadataHandle = NativeLibraries.createHandle("pspdfkit-metadata");
    }

    @Override
    protected final void finalize() throws Throwable {
        renderHandle.release();
        metadataHandle.release();
        super.finalize();
    }
}
