/*
 * Runs a background job that writes camera photo bytes to a temporary JPEG in the app-private
 * directory, reads that file back, asks the card detector to find and crop the card, optionally
 * rescales the crop, and grades its sharpness and glare into imageMetrics. onPreExecute announces
 * the start. cropInBackground runs off the main thread. deliverResult then runs on the main
 * thread: it rotates the crop for one device model and passes it either to the base class notify
 * methods or to a BarcodeCroppingListener. photoBytes, originalBitmap and croppedBitmap are base
 * class fields that the background step fills and delivery clears, so each task instance handles
 * one photo.
 */
package com.norrilin.mobilesdk.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.detect.PDF417.BarcodeCroppingListener;
import com.norrilin.mobilesdk.util.Utils;

import zallenix.imagemetrics.ImageMetrics;
import zallenix.zcard.ZCard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CroppingTaskPDF417 extends CroppingTaskBase {


    private static final String logTag = CroppingTaskPDF417.class.getName();

    /**
     * Chooses the delivery path: false sends start and finish through the base class notify
     * methods, while true skips them and calls listener instead, but only when it is not null.
     */
    private boolean hasListener = false;
    private BarcodeCroppingListener listener = null;

    @Override
    protected Void doInBackground(String... params) {
        return cropInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverResult(result);
    }

    /**
     * Builds a task with no listener, so start and result go through the base class notifications.
     */
    public CroppingTaskPDF417(Activity activity, byte[] photoBytes, int resizeWidth) {
        super();
        this.activity = activity;
        this.hasListener = false;
        this.photoBytes = photoBytes;
        this.resizeWidth = resizeWidth;
        this.listener = null;
    }

    /**
     * If hasListener is true but listener is null, no start notice is sent and delivery hands the
     * result to nobody.
     */
    public CroppingTaskPDF417(BarcodeCroppingListener listener, Activity activity, boolean hasListener, byte[] photoBytes, int resizeWidth) {
        super();
        this.photoBytes = photoBytes;
        this.activity = activity;
        this.hasListener = hasListener;
        this.resizeWidth = resizeWidth;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Low memory is only logged; the task still goes ahead with the crop.
        ActivityManager.MemoryInfo mi = Utils.getMemoryInfo(activity);
        if (mi.lowMemory) {
            Log.d("Memory", "low memory to process the image");
        }
        if (!this.hasListener) {
            this.notifyCroppingStart(this.activity);
        }
    }

    protected Void cropInBackground(String... params) {

        //raise the priority of the thread so that it has more CPU attention span
        // to finish the task
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // The photo is saved first because detectAndCrop decodes the image from that file, not
        // from photoBytes; the decoded originalBitmap here is only used for delivery.
        boolean b = this.savePhoto(this.photoBytes);
        if (this.photoBytes != null)
            this.originalBitmap = BitmapFactory.decodeByteArray(
                    this.photoBytes, 0,
                    this.photoBytes.length);
        // photoBytes is dropped after decoding so the byte array can be freed while the bitmaps
        // are processed.
        this.photoBytes = null;
        // If saving failed, no detection runs and croppedBitmap stays null, which delivery then
        // passes on as the result.
        if (!b) {
            if (this.croppedBitmap != null) {
                this.croppedBitmap.recycle();
            }
            this.croppedBitmap = null;
        } else {
            this.detectAndCrop(this.resizeWidth);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    protected void deliverResult(Void result) {
        super.onPostExecute(result);

        // Rotation applies only to one device model and to any cardType other than 2. Each display
        // rotation maps to its angle plus 180 modulo 360: ROTATION_0 gives 180, ROTATION_90 gives
        // 270, ROTATION_180 gives 0 and ROTATION_270 gives 90.
        if (this.croppedBitmap != null && this.croppedBitmap != null && Build.MODEL.equalsIgnoreCase("Nexus 5X") && this.cardType != 2) {
            WindowManager mWindowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = mWindowManager.getDefaultDisplay();

            int rotation = 0;
            switch (display.getRotation()) {
                case Surface.ROTATION_0:
                    rotation = 180;
                    break;
                case Surface.ROTATION_90:
                    rotation = 270;
                    break;
                case Surface.ROTATION_180:
                    rotation = 0;
                    break;
                case Surface.ROTATION_270:
                    rotation = 90;
                    break;
                default:
                    rotation = 90;
                    break;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            // createBitmap with the matrix returns a new rotated bitmap; for 90 or 270 degrees its
            // width and height are swapped.
            this.croppedBitmap = Bitmap.createBitmap(this.croppedBitmap, 0, 0, this.croppedBitmap.getWidth(), this.croppedBitmap.getHeight(),
                    matrix, true);
        }

        if (!this.hasListener) {
            // When the controller does not allow capturing the original image, the full photo is
            // recycled and null is passed to notifyOriginalCaptured.
            if (!NorrilinAndroidMobileSDKController.getInstance().canCaptureOriginalImage()) {
                if (this.originalBitmap != null) {
                    this.originalBitmap.recycle();
                    this.originalBitmap = null;
                }
            }
            this.notifyCroppingFinish(this.activity, this.croppedBitmap, this.isBackSide, 0, 0, this.imageMetrics);
            this.notifyOriginalCaptured(this.activity, this.originalBitmap);
            // The fields are cleared after hand-off so the task no longer holds either bitmap.
            this.originalBitmap = null;
        } else {
            if (this.listener != null) {
                listener.onCroppingBarcodeSideFinished(this.croppedBitmap, this.imageMetrics);
            }
        }
        this.croppedBitmap = null;
    }

    /**
     * Writes the bytes to a fixed file name in the app-private directory and deletes any older
     * copy first. It returns false only when opening or writing throws an IOException.
     */
    protected boolean savePhoto(byte[] photoBytes) {
        boolean retVal = false;
        FileOutputStream out = null;
        long timeCroppingStarted = System.currentTimeMillis();

        File photoDirectory = this.activity.getDir("NorrilinMobileSDK",
                Context.MODE_PRIVATE);

        File photoFile = new File(photoDirectory, "NorrilinTempPhoto.jpg");

        if (photoFile.exists()) {
            photoFile.delete();
        }

        retVal = true;
        try {
            out = new FileOutputStream(photoFile);
            out.write(photoBytes);
        } catch (IOException ioe) {
            Utils.log(logTag, "Exception while saving the photo ..");
            retVal = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                    out.flush();
                } catch (IOException e) {
                }

            }
        }
        return retVal;
    }

    /**
     * Reads the saved JPEG back and copies its pixels into an int array of w*h entries with row
     * stride w, then passes them to the detector. Cropping happens only when detect returns 1. The
     * crop comes back as a pixel array with its own width and height, and those are rebuilt into
     * an ARGB_8888 bitmap.
     */
    private void detectAndCrop(int resizeWidth) {
        long timeCroppingStarted = System.currentTimeMillis();
        System.gc();

        // This is the resultant photo which is used
        croppedBitmap = null;

        ZCard zcard = null;
        FileInputStream inStream = null;
        try {
            zcard = new ZCard();
            zcard.create();

            File photoDirectory = this.activity
                    .getDir("NorrilinMobileSDK", Context.MODE_PRIVATE);
            File photoFile = new File(photoDirectory,
                    "NorrilinTempPhoto.jpg");
            try {
                inStream = new FileInputStream(photoFile);
            } catch (FileNotFoundException e) {
            }
            Bitmap bm = BitmapFactory.decodeStream(inStream);
            int w = bm.getWidth();
            int h = bm.getHeight();
            int[] inputImage = new int[w * h];
            int[] outputImage = null;
            int retVal = 0;

            if (inputImage != null) {
                bm.getPixels(inputImage, 0, w, 0, 0, w, h);
                retVal = zcard.detect(inputImage, w, h);

                // 1 means the card was detected
                if (retVal == 1) {
                    outputImage = zcard.crop(resizeWidth);
                    int mPhotoWidth = zcard.getCropWidth();
                    int mPhotoHeight = zcard.getCropHeight();

                    if (outputImage != null) {
                        if (mPhotoWidth != 0 && mPhotoHeight != 0) {
                            croppedBitmap = Bitmap.createBitmap(mPhotoWidth,
                                    mPhotoHeight, Bitmap.Config.ARGB_8888);
                            croppedBitmap.setPixels(outputImage, 0, mPhotoWidth, 0,
                                    0, mPhotoWidth, mPhotoHeight);
                        }
                    }
                    if (resizeWidth != 0 ) {
                        // The height keeps the crop's shape: a 1200x800 crop with resizeWidth 600
                        // gives aspectRatio 1.5 and height 400.
                        float aspectRatio = mPhotoWidth / (float) mPhotoHeight;
                        int height = (int) (resizeWidth / aspectRatio);
                        croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, resizeWidth, height, false);
                    }
                }
            }

            if (croppedBitmap != null) {
                ImageMetrics im = new ImageMetrics();

                this.mSharpnessGrade = im.getSharpness(croppedBitmap);
                this.mGlareGrade = im.getGlare(croppedBitmap);

                // A sharpness grade equal to or above the threshold counts as sharp.
                if(this.mSharpnessGrade >= this.mSharpnessThreshold){
                    this.mIsSharp = true;
                }else{
                    this.mIsSharp = false;
                }

                // A glare grade below the threshold sets HAS_GLARE to true, so lower grades are
                // read as more glare.
                if(this.mGlareGrade < this.mGlareThreshold){
                    this.mHasGlare = true;
                }else{
                    this.mHasGlare = false;
                }

                // Delivery passes these four entries along with the crop, either to
                // notifyCroppingFinish or to the listener.
                this.imageMetrics.put("SHARPNESS_GRADE", mSharpnessGrade);
                this.imageMetrics.put("IS_SHARP", mIsSharp);
                this.imageMetrics.put("GLARE_GRADE", mGlareGrade);
                this.imageMetrics.put("HAS_GLARE", mHasGlare);
            }
        } catch (OutOfMemoryError oom) {
            // Out-of-memory is reported to the controller's error listener with code 8 when one is
            // set, while other exceptions are only logged; in both cases delivery still runs with
            // whatever croppedBitmap holds.
            if (NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener() != null) {
                NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener()
                        .didFailWithError(8, oom.getLocalizedMessage());
            }
        } catch (Exception ex) {
            Utils.log(logTag, ex.getMessage());
        } finally {
            try {
                // The temporary photo is deleted in finally, so it is removed whether detection
                // succeeded or threw.
                File photoDirectory = this.activity.getDir("NorrilinMobileSDK", Context.MODE_PRIVATE);
                File photoFile = new File(photoDirectory, "NorrilinTempPhoto.jpg");
                photoFile.delete();
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException ex) {
            }
        }
        // The detector's native resources are released whenever the detector object was
        // constructed, including after a failed detection.
        if (zcard != null) {
            zcard.release();
        }
    }

}
