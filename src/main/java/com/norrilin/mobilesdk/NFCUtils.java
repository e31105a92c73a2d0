/*
 * Turns raw image bytes into Android Bitmaps and rewrites compact date strings. decodeImage keeps
 * the first face bytes and chooses a decoder by MIME type: JPEG 2000 is converted to JPEG by ZCard
 * and then decoded by BitmapFactory, WSQ goes through the jnbis WsqDecoder and toBitmap, and any
 * other type goes straight to BitmapFactory. BoundedInputStream is a filter stream whose read
 * stops at a byte limit.
 */
package com.norrilin.mobilesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norrilin.mobilesdk.util.Utils;

import zallenix.zcard.ZCard;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jnbis.WsqDecoder;

public class NFCUtils {
    private static final String logTag = NFCUtils.class.getName();

    public static WsqDecoder wsqDecoder = new WsqDecoder();

    public static String MIME_JPEG = "image/jpeg";
    public static String MIME_JP2 = "image/jp2";
    public static String MIME_JPEG2000 = "image/jpeg2000";
    public static String MIME_WSQ = "image/x-wsq";

    /**
     * face is the number of leading bytes to decode. readFully throws EOFException when data is
     * shorter than that, and any bytes past face are ignored. The MIME test ignores case, so
     * IMAGE/JP2 also takes the JPEG 2000 path.
     */
    public static Bitmap decodeImage(final byte[] data, final int face, final String mimeType)
            throws IOException {
        Bitmap result = null;

        InputStream inputStream = new ByteArrayInputStream(data);
        synchronized (inputStream) {
            
            DataInputStream dataIn = new DataInputStream(inputStream);
            
            byte[] buffer = new byte[face];
            dataIn.readFully(buffer);
            
            InputStream faceImageStream = new ByteArrayInputStream(buffer);

            if (MIME_JP2.equalsIgnoreCase(mimeType) ||
                    MIME_JPEG2000.equalsIgnoreCase(mimeType)) {

                ZCard inst = new ZCard();
                inst.create();
                byte[] jpgbuffer = inst.convertJ2kToJpg(buffer);
                InputStream isJPG = new ByteArrayInputStream(jpgbuffer);
                result = BitmapFactory.decodeStream(isJPG);
                inst.release();
            } else if (MIME_WSQ.equalsIgnoreCase(mimeType)) {

                org.jnbis.Bitmap bitmap = wsqDecoder.decode(faceImageStream);
                result = toBitmap(bitmap);
            } else {
                result = BitmapFactory.decodeStream(faceImageStream);
            }
        }
        return result;
    }

    private static Bitmap toBitmap(org.jnbis.Bitmap bitmap) {
        byte [] byteData = bitmap.getPixels();
        int [] intData = new int[byteData.length];

        for (int i = 0; i < byteData.length; i++) {
            // Each byte becomes one opaque grey pixel, with alpha 255 and the same value in red,
            // green and blue. Masking with 255 stops bytes above 127 from turning negative; for
            // example, byte 0x80 gives 0xFF808080.
            intData[i] = 255 << 24 | (byteData[i] & 255) << 16 | (byteData[i] & 255) << 8 | (byteData[i] & 255);
        }

        return Bitmap.createBitmap(intData, 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    public static String reformatDate(String oldDateString){
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        Date d = null;
        try {
            d = sdf.parse(oldDateString);
        } catch (ParseException e) {
            Utils.log(logTag, e.getMessage());
            return oldDateString;
        }
        // The same formatter is reused with the output pattern. The two-digit input year is
        // widened by SimpleDateFormat's two-digit year rule, and the month appears as its
        // abbreviation in the default locale.
        sdf.applyPattern("dd-MMM-yyyy");
        return sdf.format(d);
    }

    static class BoundedInputStream extends FilterInputStream {
        private long limit, bytesRead;

        protected BoundedInputStream() {
            super(null);
        }

        /**
         * Returns -1 once bytesRead reaches limit. The counter is bumped in finally, so a read
         * that throws still counts toward the limit.
         */
        @Override
        public int read() throws IOException {
            int result;
            if (bytesRead >= limit) {
                result = -1;
            } else {
                try {
                    result = super.read();
                } finally {
                    bytesRead += 1L;
                }
            }
            return result;
        }
    }
}
