package com.pspdfkit.framework;

import android.os.Looper;

/**
 * Helpers for code that lays out views.
 */
final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Whether the caller runs on the main (UI) thread. */
    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
