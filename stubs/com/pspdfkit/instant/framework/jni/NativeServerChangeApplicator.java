// Stand-in for the native Instant sync engine's NativeServerChangeApplicator handle (com.pspdfkit.instant.framework.jni.NativeServerChangeApplicator); no sync server is reached here.
package com.pspdfkit.instant.framework.jni;

public abstract class NativeServerChangeApplicator {
}
