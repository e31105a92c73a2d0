package com.pspdfkit.framework;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Utilities to convert the color palette to something more suitable for Android.
 */
public final class ColorUtils {

  /**
   * Determines a suitable contrasting foreground color.
   *
   * @param activityContext The activity to determine the foreground colors.
   * @param backgroundColor The background color to check the foreground color.
   * @return The suitable, found foreground color.
   */
  public static int getContrastingForeground(Context activityContext, int backgroundColor) {
    final TypedArray a = activityContext.getTheme()
        .obtainStyledAttributes(new int[] {android.R.attr.colorForeground, android.R.attr.colorForegroundInverse});
    int foregroundColor = a.getColor(0, Color.BLACK);
    int foregroundColorInverse = a.getColor(1, Color.WHITE);
    a.recycle();

    // Get the opaque background color for contrast calculation.
    backgroundColor = Color.argb(255, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));

    final int higherContrast = pickHigherContrast(foregroundColor, foregroundColorInverse, backgroundColor);

    // Try to find a better color.
    final int foregroundOpaque = android.support.v4.graphics.ColorUtils.calculateMinimumAlpha(higherContrast, backgroundColor, 7.0f);
    return foregroundOpaque >= 0 ? android.support.v4.graphics.ColorUtils.setAlphaComponent(higherContrast, foregroundOpaque) : higherContrast;
  }

  /**
   * Returns the suitable readable text color for the provided base color.
   *
   * @param baseColor The color you want to adapt.
   * @return The new, readable text color.
   */
  public static int getReadableOnColor(int baseColor) {
    final int readableBackground = android.support.v4.graphics.ColorUtils.setAlphaComponent(baseColor, 100);
    return android.support.v4.graphics.ColorUtils.compositeColors(readableBackground, Color.WHITE);
  }

  public static int getDarkerColor(int color) {
    color = color == 0 ? Color.WHITE : color;
    final double[] lab = new double[3];
    android.support.v4.graphics.ColorUtils.RGBToLAB(Color.red(color), Color.green(color), Color.blue(color), lab);

    final double darkeningFactor = 0.9f;
    lab[0] *= darkeningFactor;
    return android.support.v4.graphics.ColorUtils.LABToColor(lab[0], lab[1], lab[2]);
  }

  public static int lightenColor(int color, float factor) {
    final float a = Color.alpha(color);

    final float r = Color.red(color) / 255.0f;
    final float g = Color.green(color) / 255.0f;
    final float b = Color.blue(color) / 255.0f;

    final float r2 = Math.min(r + factor, 1.0f);
    final float g2 = Math.min(g + factor, 1.0f);
    final float b2 = Math.min(b + factor, 1.0f);

    return Color.argb((int) a, (int) (255.0f * r2), (int) (255.0f * g2), (int) (255.0f * b2));
  }

  public static boolean areAllTransparent(int... colors) {
    for (int color : colors) {
      if (color != Color.TRANSPARENT) {
        return false;
      }
    }
    return true;
  }

  public static int makeOpaque(int color) {
    return color != Color.TRANSPARENT ? android.support.v4.graphics.ColorUtils.setAlphaComponent(color, 255) : color;
  }

  public static int pickHigherContrast(final int colorA, final int colorB, final int backgroundColor) {
    // Calculate contrast between the two.
    final double contrastA = android.support.v4.graphics.ColorUtils.calculateContrast(colorA, backgroundColor);
    final double contrastB = android.support.v4.graphics.ColorUtils.calculateContrast(colorB, backgroundColor);
    return contrastA > contrastB ? colorA : colorB;
  }
}
