package com.pspdfkit.framework;

/** Told when a page of the document changed and must be drawn again. */
public interface PageUpdateDispatcher {
    void notifyPageUpdated(int pageIndex);
}
