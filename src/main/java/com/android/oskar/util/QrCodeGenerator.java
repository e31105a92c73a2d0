/*
 * Encodes a kiosk URL as a QR code bitmap (zxing core), for the trip details screens.
 */
package com.android.oskar.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.Single;

public final class QrCodeGenerator {
    /**
     * Serves as both the requested matrix size and the bitmap's width, height and row stride, so
     * the pixel loops and setPixels depend on these being the same value.
     */
    private static final int SIZE = 512;

    private QrCodeGenerator() {
    }

    public static Single<Bitmap> generate(final String content) {
        // fromCallable defers the encoding until subscription and runs it on whatever scheduler
        // the subscriber chooses. A WriterException from encode reaches the subscriber as an
        // error.
        return Single.fromCallable(() -> {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Row-major index with x given first to matrix.get. For example, x=3 and y=2
                    // land at 2*512+3 = 1027.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            return bitmap;
        });
    }
}
