// Stand-in for the native PDF engine's data source handle (com.pspdfkit.framework.jni.NativeDataProvider).
package com.pspdfkit.framework.jni;

public abstract class NativeDataProvider {
    public abstract byte[] read(long size, long offset);

    public abstract long getSize();

    public abstract String getUid();
}
