/*
 * UI error reporting, through its string resource, that no bank account is connected.
 */
package com.android.oskar.error;

import com.oskcar.app.R;

public class NoBankAccountException extends UiHandledException {
    public NoBankAccountException() {
        super(R.string.error_no_bank_account_connected);
    }
}
