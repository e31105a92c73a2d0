/*
 * Builds the per-document helpers (annotation handler, bookmark provider, form provider, metadata)
 * directly from an InternalDocument, creating a new object on each call without caching.
 */
package com.pspdfkit.framework;

import com.pspdfkit.bookmarks.BookmarkProvider;
import com.pspdfkit.document.DocumentMetadata;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.framework.utilities.KeepAllowObfuscation;

@KeepAllowObfuscation
public class DefaultProviderFactory implements ProviderFactory {
    @Override
    public AnnotationHandler createAnnotationHandler(InternalDocument document) {
        return new DefaultAnnotationHandler(document);
    }

    @Override
    public BookmarkProvider createBookmarkProvider(InternalDocument document) {
        return new BookmarkProvider(document);
    }

    @Override
    public FormProvider createFormProvider(InternalDocument document) {
        return new FormProvider(document);
    }

    @Override
    public DocumentMetadata createDocumentMetadata(InternalDocument document) {
        return new DocumentMetadata(document, true);
    }
}
