// Stand-in for the PDF library's form creation error (com.pspdfkit.forms.exceptions.FormCreationFailedException).
package com.pspdfkit.forms.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

public class FormCreationFailedException extends PSPDFKitException {
    public FormCreationFailedException(String message) {
        super(message);
    }
}
