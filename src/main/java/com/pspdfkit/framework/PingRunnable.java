/*
 * Posts a byte payload to the ping endpoint through LicenseConnector, hands the outcome to a
 * native callback, then disposes the worker that ran it. On success the callback gets the body as
 * UTF-8 bytes, the HTTP code and an error flag of false. Any exception instead gives null bytes,
 * code 0, an error flag of true and the exception text.
 */
package com.pspdfkit.framework;

import com.pspdfkit.framework.jni.NativeResponseCallback;

import io.reactivex.Scheduler;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class PingRunnable implements Runnable {
    final byte[] val$bytes;
    final NativeResponseCallback val$callback;
    final Scheduler.Worker val$worker;

    public PingRunnable(byte[] bytes, NativeResponseCallback nativeResponseCallback, Scheduler.Worker worker) {
        this.val$bytes = bytes;
        this.val$callback = nativeResponseCallback;
        this.val$worker = worker;
    }

    @Override
    public final void run() {
        try {
            byte[] bytes = this.val$bytes;
            ClientInfo.HttpResult httpResult;
            if (bytes == null) {
                httpResult = null;
            } else {
                HttpURLConnection connection = LicenseConnector.openConnection("/api/v1/ping");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                // The payload is raw bytes, so it is sent as application/octet-stream, with
                // caching turned off above.
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                connection.connect();
                OutputStream stream = new BufferedOutputStream(connection.getOutputStream());
                stream.write(bytes);
                stream.flush();
                // getResponseCode waits for the server's reply, which comes after the body has
                // been flushed.
                int responseCode = connection.getResponseCode();
                String body = LicenseConnector.readResponse(connection);
                connection.disconnect();
                httpResult = new ClientInfo.HttpResult(responseCode, body);
            }
            if (this.val$callback != null) {
                this.val$callback.didReceiveResponse(httpResult.body.getBytes("UTF-8"), httpResult.responseCode, false, null);
            }
        } catch (Exception e) {
            if (this.val$callback != null) {
                this.val$callback.didReceiveResponse(null, 0, true, e.toString());
            }
        }
        // Runs after either the success or the error path, so the worker is released at the end of
        // the run.
        this.val$worker.dispose();
    }
}
