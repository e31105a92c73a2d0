// Stand-in for the PDF library's annotation editing controller (com.pspdfkit.ui.special_mode.controller.AnnotationEditingController).
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationEditingController {
    Annotation getCurrentlySelectedAnnotation();

    void deleteCurrentlySelectedAnnotation();

    void finishEditing();
}
