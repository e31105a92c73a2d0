/*
 * Fetches the Android product version path with a GET through LicenseConnector and reports to a
 * native callback in the same form as PingRunnable. On success that is the body as UTF-8 bytes
 * with the code; on failure it is null, 0, an error flag and the exception text.
 */
package com.pspdfkit.framework;

import com.pspdfkit.framework.jni.NativeResponseCallback;

import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

public final class VersionRunnable implements Runnable {
    final NativeResponseCallback val$callback;
    final Scheduler.Worker val$worker;

    public VersionRunnable(NativeResponseCallback nativeResponseCallback, Scheduler.Worker worker) {
        this.val$callback = nativeResponseCallback;
        this.val$worker = worker;
    }

    @Override
    public final void run() {
        try {
            HttpURLConnection connection = LicenseConnector.openConnection("/api/v1/products/pspdfkit-android/version");
            // A GET sends no request body, so output stays disabled.
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            String body = LicenseConnector.readResponse(connection);
            connection.disconnect();
            ClientInfo.HttpResult httpResult = new ClientInfo.HttpResult(responseCode, body);
            if (this.val$callback != null) {
                this.val$callback.didReceiveResponse(httpResult.body.getBytes("UTF-8"), httpResult.responseCode, false, null);
            }
        } catch (Exception e) {
            if (this.val$callback != null) {
                this.val$callback.didReceiveResponse(null, 0, true, e.toString());
            }
        }
        // The worker is disposed after the callback, on either path.
        this.val$worker.dispose();
    }
}
