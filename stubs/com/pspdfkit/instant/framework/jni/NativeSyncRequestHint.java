// Stand-in for the native Instant sync engine's sync hint (com.pspdfkit.instant.framework.jni.NativeSyncRequestHint).
package com.pspdfkit.instant.framework.jni;

public enum NativeSyncRequestHint {
    NONE, LOCAL_CHANGES, USER_INITIATED
}
