/*
 * Receives the results of the connect web service calls.
 */
package com.norrilin.mobilesdk;

public interface ConnectWebserviceListener {
    void processImageConnectServiceCompleted(String result);

    void deleteImageConnectServiceCompleted(String instanceID);

    void deleteImageConnectServiceFailed(int code, String result);
}
