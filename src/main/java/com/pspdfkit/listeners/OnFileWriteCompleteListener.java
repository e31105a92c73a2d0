package com.pspdfkit.listeners;

import android.net.Uri;

/**
 * Listener that is called when a file was successfully written to its destination.
 */
public interface OnFileWriteCompleteListener {
    /**
     * Should be called after the PDF data was written to the destination {@link Uri}.
     *
     * @param destinationUri The {@link Uri} the data was written to.
     */
    void onFileWriteComplete(final Uri destinationUri);
}
