package com.pspdfkit.framework;

import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;

/**
 * The user's annotation preferences of a document view (colours, sizes and icons chosen per
 * annotation tool). The document view holds one; nothing that is compiled reads from it yet.
 */
public final class AnnotationPreferences implements AnnotationPreferencesManager {
}
