/*
 * Yields the saver's document's default save options, or null when its internal document reports
 * that it can't save.
 */
package com.pspdfkit.framework;

import java.util.concurrent.Callable;

public final class DefaultSaveOptionsCallable implements Callable {
    final DocumentSaver saver;

    public DefaultSaveOptionsCallable(DocumentSaver saver_) {
        super();
        saver = saver_;
    }

    @Override
    public final Object call() throws Exception {
        return saver.document.getInternal().canSave()?saver.document.getDefaultDocumentSaveOptions():null;
    }
}
