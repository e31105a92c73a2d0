// Stand-in for the native Instant sync engine's NativeProgressReporter handle (com.pspdfkit.instant.framework.jni.NativeProgressReporter); no sync server is reached here.
package com.pspdfkit.instant.framework.jni;

public abstract class NativeProgressReporter {
}
