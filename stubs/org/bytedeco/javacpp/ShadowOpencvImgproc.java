/*
 * Stand-in for OpenCV's drawing functions (native, not built for this machine): a Robolectric shadow of
 * opencv_imgproc. getTextSize measures the text from its length, the font scale and the thickness (a
 * Hershey glyph about 20 by 22 pixels at scale 1); rectangle and putText draw nothing and leave the
 * pixels as they are, since the shadowed matrices hold none (ShadowMat).
 */
package org.bytedeco.javacpp;

import org.bytedeco.javacpp.opencv_core.Mat;
import org.bytedeco.javacpp.opencv_core.Point;
import org.bytedeco.javacpp.opencv_core.Rect;
import org.bytedeco.javacpp.opencv_core.Scalar;
import org.bytedeco.javacpp.opencv_core.Size;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = opencv_imgproc.class, isInAndroidSdk = false)
public class ShadowOpencvImgproc {

    @Implementation
    protected static Size getTextSize(String text, int fontFace, double fontScale, int thickness, int[] baseLine) {
        return new Size((int) Math.round(text.length() * 20 * fontScale) + thickness,
                (int) Math.round(22 * fontScale) + (thickness + 1) / 2);
    }

    @Implementation
    protected static void putText(Mat img, String text, Point org, int fontFace, double fontScale, Scalar color,
            int thickness, int lineType, boolean bottomLeftOrigin) {
    }

    @Implementation
    protected static void rectangle(Mat img, Rect rec, Scalar color, int thickness, int lineType, int shift) {
    }
}
