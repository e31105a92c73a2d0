/*
 * Stand-in for OpenCV's core functions (native, not built for this machine): a Robolectric shadow of
 * opencv_core. cvarrToMat gives a matrix of the image's size; addWeighted blends nothing and leaves the
 * pixels as they are, since the shadowed matrices hold none (ShadowMat).
 */
package org.bytedeco.javacpp;

import org.bytedeco.javacpp.helper.opencv_core.CvArr;
import org.bytedeco.javacpp.opencv_core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = opencv_core.class, isInAndroidSdk = false)
public class ShadowOpencvCore {

    @Implementation
    protected static Mat cvarrToMat(CvArr image) {
        ShadowIplImage loaded = Shadow.extract(image);
        return new Mat(loaded.height, loaded.width, opencv_core.CV_8UC3);
    }

    @Implementation
    protected static void addWeighted(Mat src1, double alpha, Mat src2, double beta, double gamma, Mat dst) {
    }
}
