/*
 * Adapts an OutputStream to NativeDataSink: writeData writes each buffer whole, and finish closes
 * the stream. Both return false on an IOException instead of throwing it.
 */
package com.pspdfkit.framework;

import com.pspdfkit.framework.jni.NativeDataSink;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamDataSink extends NativeDataSink {

    /**
     * After finish the stream is closed, so any later writeData call can only fail.
     */
    private OutputStream stream;

    public OutputStreamDataSink(OutputStream stream) {
        this.stream = stream;
    }

    @Override
    public final boolean writeData(byte[] buf) {
        try {
            stream.write(buf);
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public final boolean finish() {
        try {
            stream.close();
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }
}
