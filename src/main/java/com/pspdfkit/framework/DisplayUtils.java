/*
 * Answers display questions about the device: whether it counts as a tablet, given its smallest
 * screen dimension in dp and its orientation, and the height of the navigation bar in pixels. The
 * class also reads the qemu.hw.mainkeys system property once at class load, through reflection,
 * and keeps the result in hasMenuKey.
 */
package com.pspdfkit.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.pspdfkit.R;

import java.lang.reflect.Method;

public final class DisplayUtils {

    // Read once from the system properties; null when unknown.
    private static Boolean hasMenuKey = null;

    // Initialize menu check only on platforms that can use it.
    static
    {
        // Below KitKat the property is not read, and hasMenuKey stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            String value = null;
            // Any failure in the reflective lookup or call, including a missing class, a missing
            // method or a refused access, is swallowed and leaves value null.
            try
            {
                // Read the undocumented "qemu.hw.mainkeys" system property via reflection.
                Class<?> systemProperty = Class.forName("android.os.SystemProperties");
                Method method = systemProperty.getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                value = (String) method.invoke(null, "qemu.hw.mainkeys");
            }
            catch (Throwable ignored)
            {
            }
            // Only the exact strings "1" and "0" set the flag; any other result, including null,
            // leaves it null.
            if ("1".equals(value))
            {
                hasMenuKey = true;
            }
            else if ("0".equals(value))
            {
                hasMenuKey = false;
            }
        }
    }

    /**
     * Use this method to find out if application run on tablet device or on phone.
     * @param context Context.
     * @return True if application run on tablet device, false otherwise.
     */
    public static boolean isTablet(Context context) {
        // The threshold is compared against the smaller screen side in density-independent pixels.
        final float TABLET_SMALLEST_DIMENSION_DP = 600.0f;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Pixels divided by density give dp: 1080x1920 at density 3.0 gives 360 dp, below 600, so
        // the result is then false whatever the orientation.
        DisplayMetrics dm = new DisplayMetrics();
        // From API 17, getRealMetrics reports the full display, including areas taken by system
        // bars; getMetrics may exclude them.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
        }

        // Compute smallest dimension.
        float smallestDimension = (float) Math.min(dm.widthPixels / dm.density, dm.heightPixels / dm.density);

        // We check if Device have larger size in pt, and also if it's not landscape.
        return smallestDimension >= TABLET_SMALLEST_DIMENSION_DP && !DeviceUtils.isLandscape(context);
    }

    /**
     * Returns height of the navigation bar.
     *
     * @param activity Activity in which navigation bar exits.
     * @return Navigation bar height in pixels.
     */
    /** The smallest height a soft keyboard can have: a quarter of the activity's window height. */
    public static int getMinKeyboardHeight(Activity activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels / 4;
    }

    public static int getNavigationBarHeight(Activity activity) {
        // Before API 23, the height comes from the framework's dimension resources. From API 23
        // on, the stable bottom inset of the decor view is used; getRootWindowInsets returns null
        // before the decor view is attached, and the library's own dimension is used then.
        if (Build.VERSION.SDK_INT < 23) {
            // Try to get navigation bar height.
            String navBarHeightResName = DeviceUtils.isLandscape(activity) ? "navigation_bar_height_landscape" : "navigation_bar_height";

            // getIdentifier returns 0 when the platform has no resource of that name, which leads
            // to the fallback below.
            int resourceId = activity.getResources().getIdentifier(navBarHeightResName, "dimen", "android");

            // Once retrieved, return measure.
            int navBarHeight = resourceId != 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;

            // Finally, guard for devices that don't support height or such.
            if (navBarHeight == 0) {
                // The library's own pspdf__navigation_bar_height dimension is used when the
                // platform value is missing or zero.
                navBarHeight = activity.getResources().getDimensionPixelSize(R.dimen.pspdf__navigation_bar_height);
            }
            return navBarHeight;
        } else {
            // Use the stable window insets of the decor view.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null ? insets.getStableInsetBottom() : activity.getResources().getDimensionPixelSize(R.dimen.pspdf__navigation_bar_height);
        }
    }
}
