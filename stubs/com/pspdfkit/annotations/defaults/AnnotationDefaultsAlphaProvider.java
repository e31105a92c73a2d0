// Stand-in for the PDF library's alpha defaults interface (com.pspdfkit.annotations.defaults.AnnotationDefaultsAlphaProvider).
package com.pspdfkit.annotations.defaults;

public interface AnnotationDefaultsAlphaProvider extends AnnotationDefaultsProvider {
    float getDefaultAlpha();

    float getMinAlpha();

    float getMaxAlpha();
}
