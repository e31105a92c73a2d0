/*
 * Receives the reply of one of the SDK's HTTP tasks: the reply text and the task's status code
 * (200 on success, 0 without network, 4 on failure, 5 on a time-out).
 */
package com.norrilin.mobilesdk.util;

public interface NetworkListener {
    void onResult(String result, int code);
}
