// Stand-in for the PDF library's thickness defaults interface (com.pspdfkit.annotations.defaults.AnnotationDefaultsThicknessProvider).
package com.pspdfkit.annotations.defaults;

public interface AnnotationDefaultsThicknessProvider extends AnnotationDefaultsProvider {
    float getDefaultThickness();

    float getMinThickness();

    float getMaxThickness();
}
