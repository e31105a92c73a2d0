// Stand-in for the PDF library's signature validation result (com.pspdfkit.signatures.ValidationStatus).
package com.pspdfkit.signatures;

public enum ValidationStatus {
    VALID, WARNING, ERROR
}
