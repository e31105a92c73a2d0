/*
 * UI error shown with the unauthorized string resource.
 */
package com.android.oskar.error;

import com.oskcar.app.R;

public class UnauthorizedException extends UiHandledException {
    public UnauthorizedException() {
        super(R.string.error_unauthorized);
    }
}
