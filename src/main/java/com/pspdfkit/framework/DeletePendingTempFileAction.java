/*
 * An Rx action that deletes the media annotation's temporary file, but only when its
 * pending-deletion flag has been set.
 */
package com.pspdfkit.framework;

import io.reactivex.functions.Action;

public final class DeletePendingTempFileAction implements Action {
    final MediaAnnotationInfo info;

    public DeletePendingTempFileAction(MediaAnnotationInfo mediaAnnotationInfo) {
        info = mediaAnnotationInfo;
    }

    @Override
    public final void run() throws Exception {
        if (info.deletePending.get()) {
            info.deleteTempFile();
        }
    }
}
