package com.pspdfkit.framework;

import io.reactivex.functions.Action;

public final class CyClosure implements Action {
    final MediaAnnotationInfo info;

    public CyClosure(MediaAnnotationInfo mediaAnnotationInfo) {
        info = mediaAnnotationInfo;
    }

    @Override
    public final void run() throws Exception {
        if (info.deletePending.get()) {
            info.deleteTempFile();
        }
    }
}
