/*
 * Stand-in for OpenCV's cv::Point (native, not built for this machine): a Robolectric shadow of
 * opencv_core.Point that keeps its coordinates in Java.
 */
package org.bytedeco.javacpp;

import org.bytedeco.javacpp.opencv_core.Point;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = Point.class, isInAndroidSdk = false)
public class ShadowPoint {
    @RealObject
    private Point real;
    int x;
    int y;

    @Implementation
    protected void allocate(int x, int y) {
        this.x = x;
        this.y = y;
        ShadowPointer.allocated(real);
    }
}
