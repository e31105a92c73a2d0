/*
 * Adds a page's text to its accessibility events, but only when the document lock can be taken
 * without waiting.
 */
package com.pspdfkit.framework;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.pspdfkit.document.PdfDocument;

import java.util.concurrent.locks.Lock;

/**
 * Adds the text of a page to its accessibility events.
 */
public final class PageAccessibilityDelegate extends AccessibilityDelegateCompat {

    private final PdfDocument document;
    private final int pageIndex;

    public PageAccessibilityDelegate(PdfDocument document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        // Try to acquire the document lock.
        final Lock documentParserMutex = document.getInternal().getDocumentLock();
        // `tryLock` returns at once instead of blocking, so while another thread holds the lock
        // the event carries only what the base delegate added.
        if (!documentParserMutex.tryLock()) {
            // Document is busy, skip adding the page text.
            return;
        }
        try {
            final String pageText = document.getPageText(pageIndex);
            // Null or empty page text is not added to the event.
            if (!TextUtils.isEmpty(pageText)) {
                event.getText().add(pageText);
            }
        } finally {
            // The unlock sits in `finally`, so an exception from `getPageText` does not leave the
            // document lock held.
            documentParserMutex.unlock();
        }
    }

}
