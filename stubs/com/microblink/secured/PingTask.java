/* Stand-in for the microblink barcode SDK (its usage ping to the maker's server), which no registry serves: written from its callers. */
package com.microblink.secured;

import android.os.AsyncTask;

/**
 * Sends a usage report. The maker's usage server can't be reached from here and no address for
 * it is known, so the report goes nowhere and the callback hears of an error.
 */
public final class PingTask extends AsyncTask<PingRequest, Void, PingResponse> {
    public interface PingTaskCallback {
        void onResponse(PingResponse pingResponse);

        void onError();
    }

    private final PingTaskCallback callback;

    public PingTask(PingTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected PingResponse doInBackground(PingRequest... requests) {
        return null;
    }

    @Override
    protected void onPostExecute(PingResponse response) {
        callback.onError();
    }
}
