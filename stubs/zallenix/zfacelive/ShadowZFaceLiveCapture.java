/*
 * Stand-in for the native face liveness library behind ZFaceLiveCapture (libzfaceliveness,
 * libcvlibcore, libcvlibbase), which is built for Android devices only: a Robolectric shadow of
 * its native methods, registered with @Config(shadows = ShadowZFaceLiveCapture.class). It has no
 * face detector: every frame is reported without a face, eyes closed.
 */
package zallenix.zfacelive;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ZFaceLiveCapture.class, isInAndroidSdk = false)
public class ShadowZFaceLiveCapture {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void n_create() {
    }

    @Implementation
    protected void n_release() {
    }

    @Implementation
    protected void n_setRotateMode(int mode) {
    }

    @Implementation
    protected void n_init() {
    }

    @Implementation
    protected void n_setFrameSize(int w, int h) {
    }

    @Implementation
    protected void n_setParameter(float threshold) {
    }

    @Implementation
    protected long n_extractFaceInfo(byte[] buff, int nformat, float eyeOpenThreshold) {
        return 0L;
    }

    @Implementation
    protected void n_releaseFaceInfo(long faceInfo) {
    }

    @Implementation
    protected boolean n_faceInfo_detectedFace(long faceInfo) {
        return false;
    }

    @Implementation
    protected boolean n_faceInfo_leftEyeOpen(long faceInfo) {
        return false;
    }

    @Implementation
    protected boolean n_faceInfo_rightEyeOpen(long faceInfo) {
        return false;
    }

    @Implementation
    protected float n_faceInfo_leftEyeValue(long faceInfo) {
        return 0f;
    }

    @Implementation
    protected float n_faceInfo_rightEyeValue(long faceInfo) {
        return 0f;
    }

    @Implementation
    protected int[] n_faceInfo_region(long faceInfo) {
        return new int[4];
    }
}
