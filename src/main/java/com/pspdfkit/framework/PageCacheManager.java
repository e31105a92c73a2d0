package com.pspdfkit.framework;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.jni.NativePageCache;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * Holds the engine's cache of rendered pages for the whole application.
 */
public final class PageCacheManager {

    final NativePageCache cache;

    PageCacheManager(NativePageCache cache) {
        this.cache = cache;
    }

    /** Refreshes the cache for a (re)opened document: its stale pages are dropped, to be rendered again on demand. */
    public Completable cacheDocument(final PdfDocument document) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                cache.invalidate(document.getUid());
            }
        });
    }

    /** Drops the cached pages of the document, when subscribed. */
    public Completable invalidateDocument(final PdfDocument document) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                cache.invalidate(document.getUid());
            }
        });
    }

    /** Drops the cached pages of the document with the given uid. */
    public void invalidateDocument(String documentUid) {
        cache.invalidate(documentUid);
    }
}
