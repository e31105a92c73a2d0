package com.pspdfkit.framework;

import com.pspdfkit.forms.FormElement;

/** Brings the views of a form element up to date after its value or page changed. */
public interface FormElementHandler {
    void updateElement(FormElement element);
}
