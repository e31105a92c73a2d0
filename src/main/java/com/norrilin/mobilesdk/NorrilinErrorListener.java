/*
 * Receives the SDK's errors as a code and a message.
 */
package com.norrilin.mobilesdk;

public interface NorrilinErrorListener {
    void didFailWithError(int errorCode, String errorMessage);
}
