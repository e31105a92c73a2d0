// Stand-in for the PDF library's "not initialized" error (com.pspdfkit.exceptions.PSPDFKitNotInitializedException).
package com.pspdfkit.exceptions;

public class PSPDFKitNotInitializedException extends PSPDFKitException {
    public PSPDFKitNotInitializedException(String message) {
        super(message);
    }
}
