/*
 * Logger2 logger that keeps AssertLogger's filtering, printing only calls whose level is
 * Log.ASSERT.
 */
package com.pspdfkit.framework;

public final class ReleaseLogger extends Logger2.AssertLogger {
    // It's ok to not override anything.
}
