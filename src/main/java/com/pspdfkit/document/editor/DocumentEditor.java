package com.pspdfkit.document.editor;

import com.pspdfkit.document.editor.page.NewPageFactory;

/**
 * Public interface for all document editor implementations.
 */
public interface DocumentEditor {

    /**
     * Sets the factory to be used to provide pages which are newly inserted in the document.
     */
    void setNewPageFactory(NewPageFactory newPageFactory);
}
