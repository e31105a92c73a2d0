// Stand-in for the native Instant sync engine's NativeServerClient handle (com.pspdfkit.instant.framework.jni.NativeServerClient); no sync server is reached here.
package com.pspdfkit.instant.framework.jni;

public abstract class NativeServerClient {
}
