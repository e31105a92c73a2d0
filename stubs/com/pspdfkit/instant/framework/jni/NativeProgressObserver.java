// Stand-in for the native Instant sync engine's NativeProgressObserver handle (com.pspdfkit.instant.framework.jni.NativeProgressObserver); no sync server is reached here.
package com.pspdfkit.instant.framework.jni;

public abstract class NativeProgressObserver {
}
