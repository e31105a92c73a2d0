// Stand-in for the PDF library's text size defaults interface (com.pspdfkit.annotations.defaults.AnnotationDefaultsTextSizeProvider).
package com.pspdfkit.annotations.defaults;

public interface AnnotationDefaultsTextSizeProvider extends AnnotationDefaultsProvider {
    float getDefaultTextSize();

    float getMinTextSize();

    float getMaxTextSize();
}
