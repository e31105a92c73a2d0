/*
 * Stores each URI a reactive stream emits into the media entry's resolvedUri holder; a value that
 * is not a Uri throws ClassCastException.
 */
package com.pspdfkit.framework;

import android.net.Uri;

import io.reactivex.functions.Consumer;

public final class ResolvedUriConsumer implements Consumer {
    final MediaAnnotationInfo info;

    public ResolvedUriConsumer(MediaAnnotationInfo mediaAnnotationInfo) {
        info = mediaAnnotationInfo;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        info.resolvedUri.set((Uri) obj);
    }
}
