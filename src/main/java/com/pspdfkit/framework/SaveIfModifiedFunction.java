/*
 * Turns save options into the saver's document's saveIfModifiedAsync result as a reactive step;
 * input that is not DocumentSaveOptions makes the cast throw.
 */
package com.pspdfkit.framework;

import com.pspdfkit.document.DocumentSaveOptions;

import io.reactivex.functions.Function;

public final class SaveIfModifiedFunction implements Function {
    final DocumentSaver saver;

    public SaveIfModifiedFunction(DocumentSaver saver_) {
        super();
        saver = saver_;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        DocumentSaveOptions options = (DocumentSaveOptions)object;
        return saver.document.saveIfModifiedAsync(options);
    }
}
