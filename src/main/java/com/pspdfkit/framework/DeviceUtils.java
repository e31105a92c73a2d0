/*
 * Answers questions about the device and its screen: orientation, smallest side in dp, whether
 * pages should show two at a time, memory class, ABIs, a system font and a bitmap pixel budget.
 * Most methods read fresh values on each call. getMaxBitmapPixels and isHighRamDevice instead keep
 * their first answer in static fields, so on later calls their Context argument is ignored. Both
 * prefer the YearClass library and fall back to fixed or memory-based rules when its class cannot
 * be loaded.
 */
package com.pspdfkit.framework;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.app.ActivityManagerCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.device.yearclass.YearClass;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.document.PdfDocument;

import java.io.File;

public final class DeviceUtils {

  public static boolean isLandscape(Context context) {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public static boolean isWideScreen(Context context) {
    return isMinScreenDimensionAtLeast(context, 540);
  }

  /**
   * Double pages are possible only in per-page scroll mode. There, DOUBLE layout forces them,
   * while AUTO enables them only on a landscape screen whose smaller side is at least 540 dp. In
   * both cases the document must have more than one page.
   */
  public static boolean isDualPageLayout(Context context, PdfDocument pdfDocument, PdfConfiguration configuration) {
    if (configuration.getScrollMode() != PageScrollMode.PER_PAGE) {
      return false;
    }

    // A null document counts as having enough pages, so the layout can be decided before a
    // document is loaded.
    final boolean hasAtLeastTwoPages = pdfDocument == null || pdfDocument.getPageCount() > 1;
    final boolean alwaysDoublePages = configuration.getLayoutMode() == PageLayoutMode.DOUBLE;
    final boolean largeEnoughWideScreenPhone = isLandscape(context) && DeviceUtils.isMinScreenDimensionAtLeast(context, 540);
    final boolean shouldAutomaticallyDetermineLayout = largeEnoughWideScreenPhone && configuration.getLayoutMode() == PageLayoutMode.AUTO;

    return hasAtLeastTwoPages && (alwaysDoublePages || shouldAutomaticallyDetermineLayout);
  }

  public static boolean isMinScreenDimensionAtLeast(final Context context, final int minDp) {
    final DisplayMetrics metrics = new DisplayMetrics();
    final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    final Display defaultDisplay = windowManager.getDefaultDisplay();
    defaultDisplay.getMetrics(metrics);

    // Pixels are divided by density and truncated. For example, 1080 x 1920 at density 3.0 gives
    // 360 x 640 dp, whose smaller side fails a 540 dp check in either orientation.
    final int widthDP = (int) (metrics.widthPixels / metrics.density);
    final int heightDP = (int) (metrics.heightPixels / metrics.density);
    return Math.min(widthDP, heightDP) >= minDp;
  }

  /**
   * Cache for isHighRamDevice. Null means not yet computed; after that it holds the first answer
   * for the life of the process.
   */
  private static Boolean highRamDevice = null;

  // Returns <code>true</code> if the system considers the device to be low on RAM, or if
  // the max heap size is less than 96MB.
  public static boolean isLowMemoryDevice(Context context) {
    boolean isLowMemoryDevice;
    if (ActivityManagerCompat.isLowRamDevice((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))) {
      isLowMemoryDevice = true;
    } else if (Runtime.getRuntime().maxMemory() / 1048576L < 96) {
      isLowMemoryDevice = true;
      // Emulator builds are recognized by a fingerprint starting with "generic", and only there is
      // the warning logged. The result stays true either way.
      if (Build.FINGERPRINT.startsWith("generic")) {
        Logger2.log(Log.ASSERT, "PSPDFKit.Device",
            "================ WARNING - Heap size in your emulator is set unrealistically low " +
                "and might cause OOM issues which will not appear on actual devices. ================");
      }
    } else {
      isLowMemoryDevice = false;
    }
    return isLowMemoryDevice;
  }

  public static boolean hasLargeHeap(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
  }

  public static File getDefaultFontFile() {
    final File defaultFont = new File("/system/fonts/DroidSans.ttf");
    // Returns null when the file is absent, so callers must handle a missing font.
    return (defaultFont.exists()) ? defaultFont : null;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static String[] getSupportedAbis() {
    // Before API 21 only the primary and secondary ABI fields exist, so a two-element array is
    // built from them.
    return Build.VERSION.SDK_INT >= 21 ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
  }

  public static long getMaxHeapSize() {
    return Runtime.getRuntime().maxMemory();
  }

  public static boolean isDebuggable(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  public static boolean isChromeOsDevice() {
    // matches needs the whole device name to end in "_cheets" with at least one character before
    // it.
    return Build.DEVICE != null && Build.DEVICE.matches(".+_cheets");
  }

  private static Integer cachedMaxBitmapPixels = null;

  public static int getMaxBitmapPixels(Context context) {
    int optimalMaxPixels;

    if (cachedMaxBitmapPixels != null) {
      optimalMaxPixels = cachedMaxBitmapPixels;
    } else {
      try {
        // Loading the class by name throws ClassNotFoundException when the library is absent,
        // which routes to the fixed fallback.
        Class.forName("com.facebook.device.yearclass.YearClass");
        final int year = YearClass.get(context);
        final boolean largeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Newer device years get larger budgets. The budget is the screen pixel count, capped at
        // 4096*1024 for extra-large 2014+ screens, at 1536*1536 for 2013 and at 1024*1024 for
        // 2012; older devices get 512*512. For example, a 2013 device at 1080 x 1920 has 2,073,600
        // pixels, under the 2,359,296 cap, so that count is returned.
        if (year >= 2014) {
          optimalMaxPixels = largeScreen ? (metrics.widthPixels * metrics.heightPixels < 4096 * 1024 ? metrics.widthPixels * metrics.heightPixels : 4096 * 1024) : metrics.widthPixels * metrics.heightPixels;
        } else if (year >= 2013) {
          optimalMaxPixels = metrics.widthPixels * metrics.heightPixels < 1536 * 1536 ? metrics.widthPixels * metrics.heightPixels : 1536 * 1536;
        } else if (year >= 2012) {
          optimalMaxPixels = metrics.widthPixels * metrics.heightPixels < 1024 * 1024 ? metrics.widthPixels * metrics.heightPixels : 1024 * 1024;
        } else {
          optimalMaxPixels = 512 * 512;
        }

        cachedMaxBitmapPixels = optimalMaxPixels;
      } catch (ClassNotFoundException e) {
        optimalMaxPixels = 1024 * 1024;

        cachedMaxBitmapPixels = optimalMaxPixels;
      }
    }

    return optimalMaxPixels;
  }

  public static boolean isHighRamDevice(Context context) {
    boolean highRamDevice;

    if (DeviceUtils.highRamDevice != null) {
      highRamDevice = DeviceUtils.highRamDevice;
    } else {
      try {
        Class.forName("com.facebook.device.yearclass.YearClass");
        final int yearClass = YearClass.get(context);
        highRamDevice = yearClass >= 2013;

        DeviceUtils.highRamDevice = highRamDevice;
      } catch (ClassNotFoundException e) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
          final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
          manager.getMemoryInfo(info);
          final long totalMemory = info.totalMem;
          // The fallback threshold is total memory of at least 2 GiB (2 * 1024^3 bytes).
          highRamDevice = totalMemory >= 2L * 1024L * 1024L * 1024L;

          DeviceUtils.highRamDevice = highRamDevice;
        } else {
          // Without an ActivityManager the device counts as not high RAM, and that answer is
          // cached too.
          highRamDevice = false;

          DeviceUtils.highRamDevice = false;
        }
      }
    }

    return highRamDevice;
  }

}
