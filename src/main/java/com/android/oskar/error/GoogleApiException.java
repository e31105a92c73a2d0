/*
 * UI error shown with the Google API error string resource.
 */
package com.android.oskar.error;

import com.oskcar.app.R;

public class GoogleApiException extends UiHandledException {
    public GoogleApiException() {
        super(R.string.error_google_api);
    }
}
