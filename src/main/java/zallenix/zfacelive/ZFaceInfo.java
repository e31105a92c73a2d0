/*
 * What the liveness engine found in one frame: whether there is a face, where it is, and how
 * open each eye is (the openness value and whether it passes the open threshold).
 */
package zallenix.zfacelive;

import zallenix.base.Rect;

public class ZFaceInfo {
    public Rect faceRect;
    public boolean faceFound;
    public boolean leftEyeOpen;
    public boolean rightEyeOpen;
    public float leftEyeOpenness;
    public float rightEyeOpenness;
}
