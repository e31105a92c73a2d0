/*
 * Error that a render Single emits when the native renderer reports that the page render did not
 * complete.
 */
package com.pspdfkit.framework;

public final class RenderCancelledException extends Exception {

    public RenderCancelledException(RenderRequest request) {
        super("Rendering of page " + request.pageIndex + " was cancelled.");
    }

}
