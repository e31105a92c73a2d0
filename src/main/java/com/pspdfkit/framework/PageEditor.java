package com.pspdfkit.framework;

/**
 * Edits the annotations of one page view (selection and changes). Each page layout holds one;
 * the callers that are compiled only hand it on.
 */
public final class PageEditor {
}
