/*
 * Wraps a native card detector. create sets it up, detect and detectNV21 run it on an int-pixel or
 * NV21 frame, and the card type, crop and crop size calls query it before release. The Java side
 * keeps no state, so whatever links these calls lives in the native library. convertJ2kToJpg hands
 * over a buffer with its length for conversion.
 */
package zallenix.zcard;

public class ZCard{
    static{
        try
        {
            // cvlibbase loads before zcard. A load failure is an Error, not an Exception, so it
            // escapes this catch.
            System.loadLibrary("cvlibbase");
            System.loadLibrary ("zcard");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void create(){
        n_create();
    }

    public void release(){
        n_release();
    }

    public int detect(int[] inPixels, int width, int height){
        int retValue = n_detectBuffer(inPixels, width, height);
        return retValue;
    }

    public int detectNV21(byte[] inPixels, int width, int height){
        int retValue = n_detectBufferNV21(inPixels, width, height);
        return retValue;
    }

    public enum CardType {
        id,
        passport
    }

    public CardType getCardType() {
        int retValue = n_getCardType();
        // Any code other than 0 maps to passport, so unexpected values are not told apart.
        if(retValue == 0 )
            return CardType.id;
        else
            return CardType.passport;
    }

    public int[] crop(int ncropwidth){
        return n_crop(ncropwidth);
    }

    public byte[] cropNV21(int ncropwidth){
        return n_cropNV21(ncropwidth);
    }

    public int getCropWidth(){
        return n_getCropWidth();
    }

    public int getCropHeight(){
        return n_getCropHeight();
    }

    private native void n_create();
    private native void n_release();
    private native int n_detectBuffer(int[] inPixels, int width, int height);
    private native int n_detectBufferNV21(byte[] inPixels, int width, int height);
    private native int n_getCardType();
    private native int[] n_crop(int ncropwidth);
    private native byte[] n_cropNV21(int ncropwidth);
    private native int n_getCropWidth();
    private native int n_getCropHeight();
    private native byte[] n_convertJ2KToJPG(byte[] J2Kbuffer, int pbufsize);
    public byte[] convertJ2kToJpg(byte[] j2kbuffer) {
        // A null buffer throws NullPointerException when its length is read.
        return n_convertJ2KToJPG(j2kbuffer, j2kbuffer.length);
    }
}
