/*
 * Static helpers for normalized coordinates in the range 0 to 1: clamping a crop rect, rotating a
 * point given as a two-element array of x then y, converting between pixel and normalized values
 * by dividing or multiplying, and checking display orientation. Each point helper changes the
 * array in place and returns nothing.
 */
package com.microblink.secured;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class CoordinateUtils {

    /**
     * Clamps given RectF rectangle coordinates to [0.f, 1.f] range
     *
     * @param rect rectangle whose coordinates will be clamped
     */
    public static final void clampRect(RectF rect) {
        // Each edge is clamped on its own, so left may still exceed right; for example (-0.1, 0.5,
        // 1.3, 0.9) becomes (0, 0.5, 1, 0.9).
        if (rect.left < 0.f) {
            rect.left = 0.f;
        }
        if (rect.left > 1.f) {
            rect.left = 1.f;
        }
        if (rect.top < 0.f) {
            rect.top = 0.f;
        }
        if (rect.top > 1.f) {
            rect.top = 1.f;
        }
        if (rect.right < 0.f) {
            rect.right = 0.f;
        }
        if (rect.right > 1.f) {
            rect.right = 1.f;
        }
        if (rect.bottom < 0.f) {
            rect.bottom = 0.f;
        }
        if (rect.bottom > 1.f) {
            rect.bottom = 1.f;
        }
    }

    // Rotates normalized point coordinates in place; other rotation codes leave the point unchanged
    public static final void rotateCoordsClockwise(final float[] pointCoords, final int imageRotation) {
        switch (imageRotation) {
            // Example: (0.2, 0.7) becomes (0.7, 0.8) for code 0x01, (0.8, 0.3) for 0x08 and (0.3,
            // 0.2) for 0x09.
            case 0x01:
                final float tmp = pointCoords[0];
                pointCoords[0] = pointCoords[1];
                pointCoords[1] = 1.f - tmp;
                break;
            case 0x08:
                pointCoords[0] = 1.f - pointCoords[0];
                pointCoords[1] = 1.f - pointCoords[1];
                break;
            case 0x09:
                final float tmp2 = pointCoords[0];
                pointCoords[0] = 1.f - pointCoords[1];
                pointCoords[1] = tmp2;
                break;
        }
    }

    // Inverse of rotateCoordsClockwise for the same rotation code
    public static final void rotateCoordsCounterClockwise(final float[] pointCoords, final int imageRotation) {
        switch (imageRotation) {
            case 0x01:
                // Undoes the clockwise step: (0.7, 0.8) returns to (0.2, 0.7) for code 0x01, and
                // code 0x08 is its own inverse.
                final float tmp = 1.f - pointCoords[1];
                pointCoords[1] = pointCoords[0];
                pointCoords[0] = tmp;
                break;
            case 0x08:
                pointCoords[0] = 1.f - pointCoords[0];
                pointCoords[1] = 1.f - pointCoords[1];
                break;
            case 0x09:
                final float tmp2 = pointCoords[0];
                pointCoords[0] = pointCoords[1];
                pointCoords[1] = 1.f - tmp2;
                break;
        }
    }

    public static final void divideCoords(float[] pointCoords, float divideX, float divideY) {
        // Turns pixel values into normalized ones: (320, 240) divided by 640 and 480 gives (0.5,
        // 0.5); a zero divisor yields infinity or NaN.
        pointCoords[0] /= divideX;
        pointCoords[1] /= divideY;
    }

    public static final void multiplyCoords(float[] pointCoords, float multiplyX, float multiplyY) {
        // Reverses divideCoords when given the same factors.
        pointCoords[0] *= multiplyX;
        pointCoords[1] *= multiplyY;
    }

    public static boolean isPortrait(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Equal width and height count as not portrait.
        return displayMetrics.widthPixels < displayMetrics.heightPixels;
    }

}
