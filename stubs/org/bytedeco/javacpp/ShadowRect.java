/*
 * Stand-in for OpenCV's cv::Rect (native, not built for this machine): a Robolectric shadow of
 * opencv_core.Rect that keeps its position and size in Java.
 */
package org.bytedeco.javacpp;

import org.bytedeco.javacpp.opencv_core.Rect;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = Rect.class, isInAndroidSdk = false)
public class ShadowRect {
    @RealObject
    private Rect real;
    int x;
    int y;
    int width;
    int height;

    @Implementation
    protected void allocate(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        ShadowPointer.allocated(real);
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
