/*
 * Runs one manual capture through card detection and cropping off the UI thread, then delivers the
 * result through the base class notifications. onPreExecute raises the processing flag, and
 * doInBackground runs detectAndCrop. That method converts the frame to NV21 if needed, detects and
 * crops with ZCard, scales the crop, grades sharpness and glare, and applies the card DPI.
 * onPostExecute either reports a caught OutOfMemoryError, or rotates the bitmaps for the device
 * and display orientation before handing the original and the crop to the listeners and dropping
 * its references.
 */
package com.norrilin.mobilesdk.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.norrilin.mobilesdk.AppContext;
import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.TaskState;
import com.norrilin.mobilesdk.detect.ImageProcessing;
import com.norrilin.mobilesdk.util.Utils;

import zallenix.imagemetrics.ImageMetrics;
import zallenix.zcard.YuvConverter;
import zallenix.zcard.ZCard;

public class CroppingTaskManual extends CroppingTaskBase {
    private static final String TAG = CroppingTaskManual.class.getName();
    private int width;
    private int height;
    private int documentType = 0; //0 id, 2 passport
    /**
     * NV21 frames go straight to the detector; any other format is first decoded to a Bitmap and
     * converted.
     */
    private int pictureFormat = ImageFormat.NV21;
    private boolean isAssureIDWS = false;
    /**
     * Set in the background when detection runs out of memory; onPostExecute checks it first and
     * then makes no call except the error report.
     */
    private OutOfMemoryError outOfMemoryError = null;

    public CroppingTaskManual(Activity norrilinActivity, byte[] originalPhoto, int resizeWidth, int width, int height, int cardType, boolean isBackSide, int pictureFormat) {
        activity = norrilinActivity;
        this.originalPhoto = originalPhoto;
        this.resizeWidth = resizeWidth;
        this.cardType = cardType;
        // documentType starts as the expected type and is replaced by the detected type once a
        // card is found.
        this.documentType = cardType;
        this.isBackSide = isBackSide;
        this.width = width;
        this.height = height;
        this.pictureFormat = pictureFormat;
        // Read once here, so the whole task uses this value even if the controller changes later.
        this.isAssureIDWS = NorrilinAndroidMobileSDKController.getInstance().isAssureIDWS();
    }
    @Override
    protected void onPreExecute(){

        // A low-memory state is only logged; the task still runs.
        ActivityManager.MemoryInfo memoryInfo = Utils.getMemoryInfo(activity);
        if (memoryInfo.lowMemory){
            Log.d("Memory", "low memory to process the image");
        }
        notifyCroppingStart(activity);
    }
    @Override
    protected Void doInBackground(String... photoInputs) {
        // photoInputs is ignored; all inputs come from the constructor.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        detectAndCrop(resizeWidth);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (outOfMemoryError != null) {
            if(NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener()!=null) {
                // Reports code 8 with the error's message; neither the cropping listener nor the
                // original-capture listener is called on this path.
                NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener().didFailWithError(8, outOfMemoryError.getLocalizedMessage());
            }
            AppContext.getInstance().setTaskState(TaskState.FINISHED);
            AppContext.getInstance().setProcessing(false);
            activity.finish();
            croppedBitmap = null;
            originalBitmap = null;
            this.originalPhoto = null;
            this.photoBytes = null;
            return;
        }
        // When the controller disallows original capture, the full frame is recycled here, so the
        // original-capture listener later receives null.
        if (!NorrilinAndroidMobileSDKController.getInstance().canCaptureOriginalImage()) {
            if(this.originalBitmap !=null){
                this.originalBitmap.recycle();
                this.originalBitmap = null;
            }
        }
        if(this.originalBitmap!=null) {
            // On this one device model, and only when an original exists, the original is turned
            // 180 degrees, and so is the crop unless cardType is 2.
            if (android.os.Build.MODEL.equalsIgnoreCase("Nexus 5X")) {
                Matrix matrix = new Matrix();
                matrix.postRotate(180);
                if (this.croppedBitmap!=null && cardType != 2) {
                    this.croppedBitmap = Bitmap.createBitmap(this.croppedBitmap, 0, 0, this.croppedBitmap.getWidth(), this.croppedBitmap.getHeight(), matrix, true);
                }
                if(this.originalBitmap!=null) {
                    this.originalBitmap = Bitmap.createBitmap(this.originalBitmap, 0, 0, this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), matrix, true);
                }
            }
        }
        if(croppedBitmap != null){
            // The same model then turns a non-passport crop again, by an angle chosen from the
            // display rotation: for example, ROTATION_90 gives 270 degrees. This turn adds to any
            // earlier one.
            if(android.os.Build.MODEL.equalsIgnoreCase("Nexus 5X") && cardType != 2) {
                WindowManager mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                Display display = mWindowManager.getDefaultDisplay();
                int rotation;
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
                this.croppedBitmap = Bitmap.createBitmap(this.croppedBitmap, 0, 0, this.croppedBitmap.getWidth(), this.croppedBitmap.getHeight(), matrix, true);
            }
        }
        // A crop taller than it is wide is rotated when Utils asks for portrait correction:
        // ROTATION_0 gives 270 degrees, while ROTATION_270 leaves it unturned.
        if(Utils.isPortraitCorrectionNeeded() && this.croppedBitmap != null && this.croppedBitmap.getHeight()>this.croppedBitmap.getWidth()) {
            WindowManager mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = mWindowManager.getDefaultDisplay();
            int rotation;
            switch (display.getRotation()) {
                case Surface.ROTATION_0:
                    rotation = 270;
                    break;
                case Surface.ROTATION_90:
                    rotation = 180;
                    break;
                case Surface.ROTATION_180:
                    rotation = 90;
                    break;
                case Surface.ROTATION_270:
                    rotation = 0;
                    break;
                default:
                    rotation = 180;
                    break;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            this.croppedBitmap = Bitmap.createBitmap(this.croppedBitmap, 0, 0, this.croppedBitmap.getWidth(), this.croppedBitmap.getHeight(), matrix, true);
        }
        // onPostExecute runs on the UI thread, so both runnables execute at once and in order: the
        // original is delivered before the crop, and the crop call repeats the finish and state
        // update.
        notifyOriginalCaptured(activity, originalBitmap);
        notifyCroppingFinish(activity,croppedBitmap, isBackSide, cardType, documentType, imageMetrics);
        // References are only dropped, not recycled, because the listeners have now received the
        // bitmaps.
        if(croppedBitmap != null){
            croppedBitmap = null;
        }
        if(originalBitmap != null){
            originalBitmap = null;
        }
        if(this.originalPhoto!=null)
            this.originalPhoto = null;
        if(this.photoBytes!=null)
            this.photoBytes = null;
    }

    /**
     * Fills croppedBitmap, originalBitmap, documentType and imageMetrics for onPostExecute. An
     * OutOfMemoryError is stored and any other exception is only logged, so onPostExecute still
     * runs with whatever was set.
     */
    private void detectAndCrop(int resizeWidth){
        ZCard detector = null;
        try{
            this.croppedBitmap = null;
            detector = new ZCard();
            detector.create();
            int photoWidth, photoHeight = 0;
            boolean hasCard = false;

            if (pictureFormat == ImageFormat.NV21){
                // The NV21 path decodes the full frame only when original capture is allowed, and
                // drops the byte array after detection.
                if (NorrilinAndroidMobileSDKController.getInstance().canCaptureOriginalImage()) {
                    originalBitmap = ImageProcessing.decodeImage(originalPhoto, width, height);
                }
                hasCard = detector.detectNV21(originalPhoto, width, height) == 1;
                originalPhoto = null;
            }else{
                // Other formats are always decoded, because the pixels feed the NV21 conversion;
                // the bitmap is recycled right after its pixels are read if the original is not
                // wanted.
                originalBitmap = ImageProcessing.decodeImage(originalPhoto, 0, 0);
                originalPhoto = null;
                // These locals shadow the fields and hold the decoded size, not the size given to
                // the constructor.
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();
                int [] pixels = new int[width * height];
                originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                if(!NorrilinAndroidMobileSDKController.getInstance().canCaptureOriginalImage()) {
                    if(this.originalBitmap!=null){
                        this.originalBitmap.recycle();
                        this.originalBitmap = null;
                    }
                }
                byte[] nv21Bytes = YuvConverter.toNv21(pixels,width, height);
                hasCard = detector.detectNV21(nv21Bytes, width, height) == 1;
            }
            if(hasCard){
                // The detected type overrides documentType: passport gives 2, anything else gives
                // 0.
                if(detector.getCardType() == ZCard.CardType.passport) {
                    documentType = 2;
                }else {
                    documentType = 0;
                }
                // With isAssureIDWS or cardType 4, the expected type is also taken from detection,
                // along with a fixed output width per type, so cardType then equals documentType.
                if(isAssureIDWS || cardType == 4) {
                    if(detector.getCardType() == ZCard.CardType.passport){
                        resizeWidth = 1478;
                        cardType = 2;
                    }
                    else{
                        resizeWidth = 2024;
                        cardType = 0;
                    }
                }
                byte[] cardCroppedPixels = detector.cropNV21(resizeWidth);
                photoWidth = detector.getCropWidth();
                photoHeight = detector.getCropHeight();
                // Decodes the crop only when the detector returned pixels and a non-zero size.
                if(cardCroppedPixels != null && photoWidth != 0 && photoHeight != 0 ) {
                    this.croppedBitmap = ImageProcessing.decodeImage(cardCroppedPixels, photoWidth, photoHeight);
                }
                if(resizeWidth != 0) {
                    // The height keeps the crop's aspect ratio: a 1000 by 630 crop scaled to width
                    // 2024 gives 2024 / 1.5873, truncated to 1275.
                    int scaledHeight = (int) (resizeWidth / (((float) photoWidth) / ((float) photoHeight)));
                    this.croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, resizeWidth, scaledHeight, false);
                }
                if(croppedBitmap!=null) {
                    ImageMetrics metrics = new ImageMetrics();
                    this.mSharpnessGrade = metrics.getSharpness(this.croppedBitmap);
                    this.mGlareGrade = metrics.getGlare(this.croppedBitmap);
                    // Note the opposite directions: sharpness passes at or above its threshold,
                    // while glare is flagged when its grade is below its threshold.
                    if(this.mSharpnessGrade>=this.mSharpnessThreshold){
                        this.mIsSharp = true;
                    }else{
                        this.mIsSharp = false;
                    }
                    if(this.mGlareGrade<this.mGlareThreshold){
                        this.mHasGlare = true;
                    }else{
                        this.mHasGlare = false;
                    }
                    // Metrics are recorded only when a crop exists; otherwise the map stays empty
                    // for the listener.
                    this.imageMetrics.put("SHARPNESS_GRADE", this.mSharpnessGrade);
                    this.imageMetrics.put("IS_SHARP", this.mIsSharp);
                    this.imageMetrics.put("GLARE_GRADE", this.mGlareGrade);
                    this.imageMetrics.put("HAS_GLARE", this.mHasGlare);
                }
                if(croppedBitmap != null)
                    croppedBitmap = ImageProcessing.applyCardDpi(croppedBitmap, cardType);
            } else {
                // No card was found, so all image state is cleared and onPostExecute delivers null
                // for both images.
                if (croppedBitmap != null) {
                    croppedBitmap.recycle();
                    croppedBitmap = null;
                }
                if (originalBitmap != null) {
                    originalBitmap.recycle();
                    originalBitmap = null;
                }
                if (originalPhoto != null) {
                    originalPhoto = null;
                }
                if (photoBytes != null) {
                    photoBytes = null;
                }
            }
        }
        catch (OutOfMemoryError oomError) {
            // Kept so that onPostExecute can report it on the UI thread.
            outOfMemoryError = oomError;
        }
        catch (Exception e){
            Utils.log(TAG, e.getMessage());
        }
        finally {
            // The detector is released on every path, including after a caught error.
            if(detector != null) {
                detector.release();
            }
        }
    }
}
