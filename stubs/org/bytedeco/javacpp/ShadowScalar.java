/*
 * Stand-in for OpenCV's cv::Scalar (native, not built for this machine): a Robolectric shadow of
 * opencv_core.Scalar that keeps the four values in Java.
 */
package org.bytedeco.javacpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = opencv_core.Scalar.class, isInAndroidSdk = false)
public class ShadowScalar {
    final double[] values = new double[4];

    @Implementation
    protected void allocate(double v0, double v1, double v2, double v3) {
        values[0] = v0;
        values[1] = v1;
        values[2] = v2;
        values[3] = v3;
    }

    @Implementation
    protected void allocate(double v0) {
        values[0] = v0;
    }
}
