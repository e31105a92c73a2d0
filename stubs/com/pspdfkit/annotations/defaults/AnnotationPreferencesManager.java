// Stand-in for the PDF library's annotation preferences (com.pspdfkit.annotations.defaults.AnnotationPreferencesManager):
// the user's last choices per annotation tool. The compiled callers only hold and hand it on.
package com.pspdfkit.annotations.defaults;

public interface AnnotationPreferencesManager {
}
