/*
 * Stand-in for OpenCV's cv::Size (native, not built for this machine): a Robolectric shadow of
 * opencv_core.Size that keeps width and height in Java.
 */
package org.bytedeco.javacpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = opencv_core.Size.class, isInAndroidSdk = false)
public class ShadowSize {
    int width;
    int height;

    @Implementation
    protected void allocate() {
    }

    @Implementation
    protected void allocate(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }
}
