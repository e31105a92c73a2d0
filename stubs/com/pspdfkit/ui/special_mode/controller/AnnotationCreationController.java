// Stand-in for the PDF library's annotation creation controller (com.pspdfkit.ui.special_mode.controller.
// AnnotationCreationController): what the creation-settings listeners are told about; the callers call no member of it.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationCreationController {
}
