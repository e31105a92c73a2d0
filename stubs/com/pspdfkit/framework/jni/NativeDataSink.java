// Stand-in for the native PDF engine's output sink (com.pspdfkit.framework.jni.NativeDataSink): the engine writes a
// document's bytes through it.
package com.pspdfkit.framework.jni;

public abstract class NativeDataSink {
    public abstract boolean writeData(byte[] data);

    public abstract boolean finish();
}
