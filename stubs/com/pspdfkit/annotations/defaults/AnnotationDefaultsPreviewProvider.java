// Stand-in for the PDF library's preview defaults interface (com.pspdfkit.annotations.defaults.AnnotationDefaultsPreviewProvider).
package com.pspdfkit.annotations.defaults;

public interface AnnotationDefaultsPreviewProvider extends AnnotationDefaultsProvider {
    boolean isPreviewEnabled();
}
