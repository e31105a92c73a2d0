// Stand-in for the PDF library's form editing controller (com.pspdfkit.ui.special_mode.controller.FormEditingController).
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.forms.FormElement;

public interface FormEditingController {
    FormElement getCurrentlySelectedFormElement();

    boolean hasNextElement();

    boolean hasPreviousElement();

    boolean selectNextFormElement();

    boolean selectPreviousFormElement();

    void finishEditing();
}
