/*
 * Stand-in for JavaCPP's native pointer (the served javacpp-presets 1.4.4 have no natives for this
 * machine): a Robolectric shadow of Pointer, registered with @Config(shadows = ...), that wraps a Java
 * buffer without native memory. The OpenCV objects shadowed beside it (ShadowMat, ShadowRect, ShadowPoint,
 * ShadowIplImage) take an address of their own from it, as a native allocation gives them one.
 */
package org.bytedeco.javacpp;

import java.nio.Buffer;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Pointer.class, isInAndroidSdk = false)
public class ShadowPointer {
    private static final AtomicLong lastAddress = new AtomicLong();

    @Implementation
    protected void allocate(Buffer buffer) {
    }

    /** Gives the object a non-null address of its own. */
    static void allocated(Pointer pointer) {
        pointer.address = lastAddress.addAndGet(16);
    }
}
