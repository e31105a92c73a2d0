package com.pspdfkit.framework;

import com.pspdfkit.framework.jni.NativePageCache;

/**
 * Holds the engine's cache of rendered pages for the whole application.
 */
public final class PageCacheManager {

    final NativePageCache cache;

    PageCacheManager(NativePageCache cache) {
        this.cache = cache;
    }

    /** Drops the cached pages of the document with the given uid. */
    public void invalidateDocument(String documentUid) {
        cache.invalidate(documentUid);
    }
}
