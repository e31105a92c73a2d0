/*
 * UI error whose text is the no-internet-connection string resource.
 */
package com.android.oskar.error;

import com.oskcar.app.R;

public class ConnectionException extends UiHandledException {
    public ConnectionException() {
        super(R.string.error_no_internet_connection);
    }
}
