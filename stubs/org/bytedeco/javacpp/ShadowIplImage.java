/*
 * Stand-in for OpenCV's IplImage (native, not built for this machine): a Robolectric shadow of
 * opencv_core.IplImage that keeps, in Java, the image file it was loaded from (ShadowOpencvImgcodecs)
 * and its size.
 */
package org.bytedeco.javacpp;

import org.bytedeco.javacpp.opencv_core.IplImage;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = IplImage.class, isInAndroidSdk = false)
public class ShadowIplImage {
    @RealObject
    private IplImage real;
    byte[] file;
    int width;
    int height;

    @Implementation
    protected void allocate() {
        ShadowPointer.allocated(real);
    }

    @Implementation
    protected int height() {
        return height;
    }
}
