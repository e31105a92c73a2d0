/*
 * Receives the events of the card and barcode camera screens: start and end of cropping, the
 * barcode text, the original capture, cancel and time-out.
 */
package com.norrilin.mobilesdk;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.HashMap;

public interface CardCroppingListener {
    void onCardCroppingStart(Activity activity);

    void onCardCroppingFinish(Bitmap croppedCardImage, int detectedCardType, HashMap<String, Object> metrics);

    void onCardCroppingFinish(Bitmap croppedCardImage, boolean scanBackSide, int detectedCardType, HashMap<String, Object> metrics);

    void onPDF417Finish(String resultListOfValues);

    void onOriginalCapture(Bitmap image);

    void onCancelCapture(Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap frontImage);

    void onBarcodeTimeOut(Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap frontImage);

    void onCardImageCaptured();
}
