/*
 * Converts camera frame bytes into bitmaps and adjusts finished bitmaps. Raw frames go through a
 * RenderScript YUV-to-RGB conversion, or through YuvConverter when the controller has no SDK
 * context, and undecodable results fall back to BitmapFactory. The RenderScript context, script,
 * type builders and allocations sit in static fields shared by every call. convertNv21ToBitmap
 * fills them in order: createYuvToRgbScript and createInputAllocation read the cached context, and
 * createInputAllocation also reads the input type builder. Other helpers join two planes of an
 * Image, rotate a bitmap, and stamp a dpi into a JPEG re-encode.
 */
package com.norrilin.mobilesdk.detect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;

import zallenix.zcard.YuvConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

public class ImageProcessing {
    private static RenderScript renderScript;
    private static ScriptIntrinsicYuvToRGB yuvToRgbScript;
    private static Type.Builder inputTypeBuilder;
    private static Type.Builder outputTypeBuilder;
    private static Allocation inputAllocation;
    private static Allocation outputAllocation;
    private static final Pattern commaPattern = Pattern.compile(",");

    /**
     * Returns the cached context whatever the argument is. A null context or a failed create
     * returns null without caching anything, so a later call with a context tries again.
     */
    private static RenderScript getRenderScript(Context context) {
        // Cached value exists
        if (renderScript != null)
            return renderScript;

        // No cached value but now we have context
        if (context != null) {
            try {
                renderScript = RenderScript.create(context);
                return renderScript;
            } catch (Exception ex) {
                // Cannot help that...
                return null;
            }
        }

        // No cached value and no context to create it
        return null;
    }

    /**
     * Needs renderScript to be set first, and returns null when it is not set or when creation
     * throws.
     */
    private static ScriptIntrinsicYuvToRGB createYuvToRgbScript() {
        try {
            if (renderScript != null) {
                return ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
            }
        } catch (Exception ex) { }

        return null;
    }

    /**
     * Reads inputTypeBuilder, so that builder must be assigned before this call. Any failure
     * yields null.
     */
    private static Allocation createInputAllocation() {
        try {
            return Allocation.createTyped(renderScript, inputTypeBuilder.create(), Allocation.USAGE_SCRIPT);
        } catch (Exception ex) { }
        return null;
    }

    /**
     * Copies the remaining bytes of plane 0 and then plane 2 into one array, so 100 and 50 bytes
     * give 150. Below KITKAT it returns null.
     */
    public static byte[] imageToBytes(Image imgYUV420) {
        byte[] rez = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ByteBuffer buffer0 = imgYUV420.getPlanes()[0].getBuffer();
            ByteBuffer buffer2 = imgYUV420.getPlanes()[2].getBuffer();
            int buffer0_size = buffer0.remaining();
            int buffer2_size = buffer2.remaining();
            byte[] buffer0_byte = new byte[buffer0_size];
            byte[] buffer2_byte = new byte[buffer2_size];

            buffer0.get(buffer0_byte, 0, buffer0_size);
            buffer2.get(buffer2_byte, 0, buffer2_size);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream( );
            try {
                outputStream.write( buffer0_byte );
                outputStream.write( buffer2_byte );
            } catch ( IOException  e ) { }

            rez = outputStream.toByteArray( );
        }
        return rez;
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The filter flag smooths the resampling, and the result is sized to the rotated bounds.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static Bitmap applyCardDpi(Bitmap bitmap, int cardType) {
        //set dpi
        if (bitmap != null) {
            ByteArrayOutputStream imageByteArray = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, /*quality*/100, imageByteArray);
            byte[] imageData = imageByteArray.toByteArray();
            // Index 17 is written below, so at least 18 bytes are required. Shorter output is
            // decoded without any dpi change.
            if (imageData != null && imageData.length > 17) {
                int width = NorrilinAndroidMobileSDKController.getInstance().getWidth();
                // Defaults to 300, and only the listed pairs of card type and controller width
                // change it.
                int dpi = 300;
                if (cardType == 0) {
                    if (width == 1250) {
                        dpi = 370;
                    } else if (width == 2024) {
                        dpi = 600;
                    }
                } else if (cardType == 1) {
                    if (width == 1500) {
                        dpi = 444;
                    }
                } else if (cardType == 2) {
                    if (width ==  1478) {
                        dpi = 300;
                    }
                }
                // Byte 13 is set to 1 and the dpi is written twice as big-endian pairs. For
                // example, 444 gives bytes 1 and 188 in 14–15 and again in 16–17.
                imageData[13] = 1;
                imageData[14] = (byte) (dpi >> 8);
                imageData[15] = (byte) (dpi & 0xFF);
                imageData[16] = (byte) (dpi >> 8);
                imageData[17] = (byte) (dpi & 0xFF);
                Bitmap dpiBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                // The decoded bitmap's density is set to the same dpi.
                dpiBitmap.setDensity(dpi);
                return dpiBitmap;
            }
            return  BitmapFactory.decodeByteArray(imageData,0,imageData.length);
        }
        return bitmap;
    }

    public static Bitmap decodeImage(byte[] imageData, int width, int height) {
        Bitmap returnBmp;
        // A zero width or height means the bytes are decoded as an encoded image rather than as a
        // raw frame.
        if (width != 0 && height != 0) {
            if (NorrilinAndroidMobileSDKController.getSdkContext() == null) {
                returnBmp = YuvConverter.toBitmap(imageData, width, height);
            } else {
                returnBmp = convertNv21ToBitmap(imageData, NorrilinAndroidMobileSDKController.getSdkContext(), width, height);
            }
            // If either converter returns null, the bytes are decoded as an encoded image instead.
            if (returnBmp == null) {
                returnBmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            }
        } else {
            returnBmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        }
        return returnBmp;
    }

    public static Bitmap convertNv21ToBitmap(byte[] nv21dataByte, Context sdkContext,
                                              int width, int height)
    {
        Bitmap outbmp = null;
        if (nv21dataByte != null && nv21dataByte.length > 0) {
            // The script, type builders and allocations are rebuilt on every call and replace the
            // shared static ones.
            renderScript = getRenderScript(sdkContext);

            if (renderScript != null) {
                yuvToRgbScript = createYuvToRgbScript();
                //Create the input type builder sized to the NV21 data
                inputTypeBuilder = new Type.Builder(renderScript, Element.U8(renderScript)).setX(nv21dataByte.length);
                //Create the input allocation that receives the NV21 byte[] data
                inputAllocation = createInputAllocation();
                // Returns null before any output is built if either creation failed.
                if (yuvToRgbScript == null || inputAllocation == null) {
                    return null;
                }
                //Create the output type builder size
                outputTypeBuilder = new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).
                        setX(width).setY(height);
                //Create output allocation to store the converted RGB data
                outputAllocation = Allocation.createTyped(
                        renderScript, outputTypeBuilder.create(), Allocation.USAGE_SCRIPT);
                //Run the script to convert NV21 to RGB
                inputAllocation.copyFrom(nv21dataByte);
                yuvToRgbScript.setInput(inputAllocation);
                // Reads the one-dimensional byte input and writes one RGBA pixel per cell of the
                // width by height output.
                yuvToRgbScript.forEach(outputAllocation);
                //Create an empty bitmap to store the output of the script
                outbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                outputAllocation.copyTo(outbmp);
            }
        }
        return outbmp;
    }
}
