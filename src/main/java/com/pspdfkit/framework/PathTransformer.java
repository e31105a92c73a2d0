/*
 * Helpers for drawing pages: recoloring for inverted and grayscale modes, keeping a viewport
 * rectangle inside bounds, and small RectF, PointF and Path conversions. adjustColor and
 * createColorFilter apply the same inversion and 30/59/11 gray weights. The first works on a
 * single ARGB int, the second builds a ColorMatrix filter for a Paint. The clamp methods edit
 * rectangles in place, with a y-up variant where top is greater than bottom, matching what
 * createCenteredRect builds.
 */
package com.pspdfkit.framework;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public final class PathTransformer {

  public static int adjustColor(int rawColor, boolean isMonochrome, boolean isInverted) {
    if (isInverted) {
      // XOR flips only the RGB bits and keeps alpha; for example, channel 0x30 becomes 0xCF.
      // Inversion runs before gray, so with both flags the result is the gray of the inverted
      // color.
      rawColor ^= 0x00ffffff;
    }
    if (isMonochrome) {
      // The integer weights and division by 100 truncate. Opaque blue inverted is (255,255,0),
      // giving (255*30 + 255*59) / 100 = 226.
      final int gray = (Color.red(rawColor) * 30 + Color.green(rawColor) * 59 + Color.blue(rawColor) * 11) / 100;
      rawColor = Color.argb(Color.alpha(rawColor), gray, gray, gray);
    }

    return rawColor;
  }

  public static ColorFilter createColorFilter(final boolean isMonochrome, final boolean isInverted) {
    // Stays null when neither flag is set, so callers must accept a null filter.
    ColorFilter filter = null;

    // Only create the color filter when required.
    if (isInverted || isMonochrome) {
      // Determine the color matrix to use.
      ColorMatrix matrix;

      // They might be both on, in that case we need to get the non-inverted values.
      if (isInverted && isMonochrome) {
        // Each channel becomes 255 minus the weighted gray. Because the weights add up to 1, this
        // equals graying the inverted color, matching adjustColor; alpha passes through unchanged.
        matrix = new ColorMatrix(new float[] {
            -0.30f, -0.59f, -0.11f, 0.0f, 255.0f,
            -0.30f, -0.59f, -0.11f, 0.0f, 255.0f,
            -0.30f, -0.59f, -0.11f, 0.0f, 255.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        });
      } else if (isInverted) {
        // Invert all colors.
        matrix = new ColorMatrix(new float[] {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0
        });
      } else if (isMonochrome) {
        // Print in monochrome.
        matrix = getGrayscaleMatrix();
      } else {
        matrix = new ColorMatrix();
      }

      filter = new ColorMatrixColorFilter(matrix);
    }

    return filter;
  }

  public static ColorMatrix getGrayscaleMatrix() {
    final float grayscale = 0.3f;
    // Every color channel receives the same weighted sum of red, green and blue, and alpha passes
    // unchanged.
    return new ColorMatrix(new float[] {
        grayscale, 0.59f, 0.11f, 0, 0.0f,
        grayscale, 0.59f, 0.11f, 0, 0.0f,
        grayscale, 0.59f, 0.11f, 0, 0.0f,
        0, 0, 0, 1, 0
    });
  }

  public static void clampRectToBounds(RectF rect, RectF bounds) {
    final float width = rect.width();
    final float boundsWidth = bounds.width();
    // A rect no wider than the bounds is slid back inside, keeping its width; at most one of the
    // two shifts can fire.
    if (width <= boundsWidth) {
      // Scrolling horizontally.
      if (rect.left < bounds.left) {
        final float offset = bounds.left - rect.left;
        rect.left = bounds.left;
        rect.right += offset;
      }
      if (rect.right > bounds.right) {
        final float offset = rect.right - bounds.right;
        rect.right = bounds.right;
        rect.left -= offset;
      }
    } else {
      // Scaling horizontally (don't allow to scale bigger than bounds size).
      final float newRectSize = (width - boundsWidth) / 2;
      // A rect wider than the bounds keeps its width and is centered over 0..boundsWidth. For
      // example, width 300 over a bounds width of 200 gives left -50 and right 250.
      rect.left = -newRectSize;
      rect.right = boundsWidth + newRectSize;
    }

    final float height = rect.height();
    final float boundsHeight = bounds.height();
    if (height <= boundsHeight) {
      // Scrolling vertically.
      if (rect.top < bounds.top) {
        final float offset = bounds.top - rect.top;
        rect.top = bounds.top;
        rect.bottom += offset;
      }
      if (rect.bottom > bounds.bottom) {
        final float offset = rect.bottom - bounds.bottom;
        rect.bottom = bounds.bottom;
        rect.top -= offset;
      }
    } else {
      // Scaling vertically (don't allow to scale bigger than bounds size).
      final float newRectSize = (height - boundsHeight) / 2;
      rect.top = -newRectSize;
      rect.bottom = boundsHeight + newRectSize;
    }
  }

  public static void clampRectToBoundsYUp(RectF rect, RectF bounds) {
    final float width = rect.width();
    final float boundsWidth = bounds.width();
    if (width <= boundsWidth) {
      // Scrolling horizontally.
      if (rect.left < bounds.left) {
        final float offset = bounds.left - rect.left;
        rect.left = bounds.left;
        rect.right += offset;
      }
      if (rect.right > bounds.right) {
        final float offset = rect.right - bounds.right;
        rect.right = bounds.right;
        rect.left -= offset;
      }
    } else {
      // Scaling horizontally (don't allow to scale bigger than bounds size).
      final float newRectSize = (width - boundsWidth) / 2;
      rect.left = -newRectSize;
      rect.right = boundsWidth + newRectSize;
    }

    // In y-up coordinates top lies above bottom, so height is top minus bottom and the slide
    // directions are mirrored.
    final float height = rect.top - rect.bottom;
    final float boundsHeight = bounds.top - bounds.bottom;
    if (height <= boundsHeight) {
      // Scrolling vertically.
      if (rect.top > bounds.top) {
        final float offset = rect.top - bounds.top;
        rect.top = bounds.top;
        rect.bottom -= offset;
      }
      if (rect.bottom < bounds.bottom) {
        final float offset = bounds.bottom - rect.bottom;
        rect.bottom = bounds.bottom;
        rect.top += offset;
      }
    } else {
      // Scaling vertically (don't allow to scale bigger than bounds size).
      final float newRectSize = (height - boundsHeight) / 2;
      // The overflow is split evenly, above boundsHeight and below 0.
      rect.top = boundsHeight + newRectSize;
      rect.bottom = -newRectSize;
    }
  }

  public static PointF getRectCenter(RectF rect) {
    return new PointF(rect.centerX(), rect.centerY());
  }

  public static void addRectOffset(RectF rect, RectF offset) {
    // Each edge is added separately, so unequal offsets resize the rect rather than only moving
    // it.
    rect.left += offset.left;
    rect.top += offset.top;
    rect.right += offset.right;
    rect.bottom += offset.bottom;
  }

  public static RectF createCenteredRect(float x, float y, float width, float height) {
    // Top is y plus half the height, which gives a y-up rect; RectF.height() on it is negative.
    return new RectF(
        x - width / 2,
        y + height / 2,
        x + width / 2,
        y - height / 2
    );
  }

  public static void transformPath(Path pathSrc, Path pathDest, Matrix matrix) {
    // pathDest is overwritten with a copy of pathSrc before the transform, so pathSrc is left
    // unchanged.
    pathDest.set(pathSrc);
    pathDest.transform(matrix);
  }

}
