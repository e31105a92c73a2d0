/*
 * Stand-in for OpenCV's cv::Mat (native, not built for this machine): a Robolectric shadow of
 * opencv_core.Mat that keeps rows, columns, type, step and data pointer in Java and holds no pixels, so
 * drawing into it (ShadowOpencvImgproc, ShadowOpencvCore) leaves a frame's or photo's pixels as they are.
 */
package org.bytedeco.javacpp;

import org.bytedeco.javacpp.opencv_core.Mat;
import org.bytedeco.javacpp.opencv_core.Rect;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(value = Mat.class, isInAndroidSdk = false)
public class ShadowMat {
    @RealObject
    private Mat real;
    private int rows;
    private int cols;
    private int type;
    private long step;
    private Pointer data;

    @Implementation
    protected void allocate() {
        allocate(0, 0, 0, null, 0);
    }

    @Implementation
    protected void allocate(int rows, int cols, int type) {
        allocate(rows, cols, type, null, (long) cols * channels(type));
    }

    @Implementation
    protected void allocate(int rows, int cols, int type, Pointer data, long step) {
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        this.data = data;
        this.step = step;
        ShadowPointer.allocated(real);
    }

    private static int channels(int type) {
        return (type >> 3) + 1;
    }

    @Implementation
    protected int rows() {
        return rows;
    }

    @Implementation
    protected int cols() {
        return cols;
    }

    @Implementation
    protected int channels() {
        return channels(type);
    }

    @Implementation
    protected int depth() {
        return type & 7;
    }

    @Implementation
    protected long step() {
        return step;
    }

    @Implementation
    protected BytePointer data() {
        return new BytePointer(data);
    }

    /** A region of this matrix, the rectangle's size. */
    @Implementation
    protected Mat apply(Rect roi) {
        return new Mat(roi.height(), roi.width(), type);
    }

    @Implementation
    protected Mat clone() {
        return new Mat(rows, cols, type);
    }

    @Implementation
    protected void copyTo(Mat m) {
        ((ShadowMat) Shadow.extract(m)).allocate(rows, cols, type, null, step);
    }

    /** Drops the data, as cv::Mat::release does; the header stays. */
    @Implementation
    protected void release() {
        rows = 0;
        cols = 0;
        data = null;
    }
}
