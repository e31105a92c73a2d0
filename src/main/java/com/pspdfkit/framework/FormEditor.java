package com.pspdfkit.framework;

/**
 * Edits the form elements of one page view. Each page layout holds one; the callers that are
 * compiled only hand it on.
 */
public final class FormEditor {
}
