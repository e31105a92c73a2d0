// Stand-in for the native Instant sync engine's NativeServerDocumentDelegate handle (com.pspdfkit.instant.framework.jni.NativeServerDocumentDelegate); no sync server is reached here.
package com.pspdfkit.instant.framework.jni;

public abstract class NativeServerDocumentDelegate {
}
