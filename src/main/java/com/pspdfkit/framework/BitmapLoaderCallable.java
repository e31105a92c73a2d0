/*
 * Defers BitmapLoader.loadImageBytes until call runs, on whichever thread invokes it. The captured
 * context, Uri and rotation are passed through unchanged, and any IOException reaches the caller
 * of call.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Callable;

public final class BitmapLoaderCallable implements Callable {
    final Context val$context;
    final int val$rotation;
    final Uri val$uri;

    public BitmapLoaderCallable(Context context, Uri uri, int i) {
        this.val$context = context;
        this.val$uri = uri;
        this.val$rotation = i;
    }

    @Override
    public final Object call() throws Exception {
        return BitmapLoader.loadImageBytes(this.val$context, this.val$uri, this.val$rotation);
    }
}
