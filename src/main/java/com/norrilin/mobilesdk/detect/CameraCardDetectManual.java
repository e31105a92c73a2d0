/*
 * Manual-mode capture screen: onCreate builds the base layout with MANUAL. When a photo arrives,
 * processPictureTaken tells the cropping listener an image was captured and starts a background
 * CroppingTaskManual with the photo, controller width, picture size, card type, inverted back-side
 * flag and format. The lifecycle overrides only delegate, and processDetected does nothing.
 */
package com.norrilin.mobilesdk.detect;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.task.CroppingTaskManual;

import zallenix.zcard.ZCard;

public class CameraCardDetectManual extends CameraCardDetectActivityBase {

    private static final String LOG_TAG = CameraCardDetectManual.class.getName();

    /**
     * Lint expects a call to super.onCreate(Bundle); the base class's two-argument onCreate makes
     * that call.
     */
    @SuppressLint("MissingSuperCall") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, Mode.MANUAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void processPictureTaken(byte[] originalPhoto, int width, int height, int pictureFormat) {

        if(NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener() != null)
            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCardImageCaptured();

        // From Honeycomb on, the task runs on the thread pool rather than the default serial
        // executor, so it does not wait behind other AsyncTasks. Earlier versions only offer
        // execute.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new CroppingTaskManual(CameraCardDetectManual.this, originalPhoto, NorrilinAndroidMobileSDKController.getInstance().getWidth(), width, height, cardType, !isBackSide, pictureFormat).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            new CroppingTaskManual(CameraCardDetectManual.this, originalPhoto, NorrilinAndroidMobileSDKController.getInstance().getWidth(), width, height, cardType, !isBackSide, pictureFormat).execute();
    }

    public void processDetected(int[] croppedImage, byte[] photo, ZCard m_zcard) {

    }
}
