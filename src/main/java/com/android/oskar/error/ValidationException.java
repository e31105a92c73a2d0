/*
 * UI error whose text resource is taken from the failed field validation result.
 */
package com.android.oskar.error;

import com.android.oskar.util.FieldValidator;

public class ValidationException extends UiHandledException {
    public ValidationException(FieldValidator.ValidationResult validationResult) {
        super(validationResult.getErrorTextRes());
    }
}
