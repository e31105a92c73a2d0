/*
 * Wraps a native face-liveness engine. The constructor creates it and sets a 0.45 parameter, and
 * setFrameSize, setRotateMode and init forward settings to it. extractFaceInfo turns one frame
 * into a ZFaceInfo by getting a native handle, reading each field through it and releasing it. No
 * native result outlives the call.
 */
package zallenix.zfacelive;

import zallenix.base.Rect;

public class ZFaceLiveCapture {
    static {
		/* load image processing library */
        System.loadLibrary("cvlibbase");
        // Load failures are not caught here, so they propagate out of class initialization.
        System.loadLibrary("cvlibcore");
        System.loadLibrary("zfaceliveness");
    }

    public ZFaceLiveCapture(){
        n_create();
        n_setParameter(0.45f);
    }

    public void release(){
        n_release();
    }

    public void setFrameSize(int w, int h) {
        this.frameWidth = w;
        this.frameHeight = h;
        n_setFrameSize(w, h);
    }

    private int frameWidth;
    private int frameHeight;

    public void setRotateMode(int mode){
        n_setRotateMode(mode);
    }

    public void init(){
        n_init();
    }

    /**
     * Extracts the face information of a frame and releases the native result.
     */
    public ZFaceInfo extractFaceInfo(byte[] buff, int nformat){
        // This threshold is sent with every frame, separate from the 0.45 parameter set once in
        // the constructor.
        final float EYE_OPEN_THRESHOLD = 10.0f;
        long ptr = n_extractFaceInfo(buff, nformat, EYE_OPEN_THRESHOLD);
        ZFaceInfo facedata = new ZFaceInfo();
        // The region array is read as x, y, width, height, so it must hold at least four ints.
        facedata.faceRect = new Rect(n_faceInfo_region(ptr));
        facedata.faceFound = n_faceInfo_detectedFace(ptr);
        facedata.leftEyeOpen = n_faceInfo_leftEyeOpen(ptr);
        facedata.rightEyeOpen = n_faceInfo_rightEyeOpen(ptr);
        facedata.leftEyeOpenness = n_faceInfo_leftEyeValue(ptr);
        facedata.rightEyeOpenness = n_faceInfo_rightEyeValue(ptr);
        // Every query above goes through ptr, so this release has to come after all of them.
        n_releaseFaceInfo(ptr);
        return facedata;
    }

    private native void n_create();
    private native void n_release();

    private native void n_setRotateMode(int mode);
    private native void n_init();
    private native void n_setFrameSize(int w, int h);
    private native void n_setParameter(float threshold);

    private native long n_extractFaceInfo(final byte[] buff, final int nformat, final float EYE_OPEN_THRESHOLD);
    private native void n_releaseFaceInfo(long faceInfo);

    // ---------- Face Info ----------
    private native boolean n_faceInfo_detectedFace(long faceInfo);
    private native boolean n_faceInfo_leftEyeOpen(long faceInfo);
    private native boolean n_faceInfo_rightEyeOpen(long faceInfo);
    private native float n_faceInfo_leftEyeValue(long faceInfo);
    private native float n_faceInfo_rightEyeValue(long faceInfo);
    private native int[] n_faceInfo_region(long faceInfo);

}
