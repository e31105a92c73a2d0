/*
 * Handler callback that, for any message, resets the trip details fragment's loadingCount to zero.
 * It then reports the message as handled.
 */
package com.android.oskar.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

final class TripHandlerCallback implements Handler.Callback {
    private final BaseTripDetailsFragment fragment;

    private TripHandlerCallback(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Handler.Callback create(BaseTripDetailsFragment fragment) {
        return new TripHandlerCallback(fragment);
    }

    @Override
    public boolean handleMessage(Message msg) {
        this.fragment.loadingCount = 0;

        // Returning true marks the message as consumed, so the Handler does not go on to its own
        // handleMessage.
        return true;
    }

}
