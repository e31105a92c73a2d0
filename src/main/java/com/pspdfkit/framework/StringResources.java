/*
 * Resolves localized UI text and current date and time strings for a Context. Every string lookup
 * goes through the listener returned by GlobalState.getLocalizationListener(), passing the locale
 * from getLocale so the listener can choose the text. The variants add an ellipsis, format
 * arguments or a quantity. The date and time helpers format the current moment with the user's
 * system date and time formats. No state is kept between calls.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import com.pspdfkit.framework.utilities.KeepAllowObfuscation;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helper class which provides access to localized string resources.
 */
public final class StringResources {

    @KeepAllowObfuscation
    public static Locale getLocale(Context context) {
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale; older releases expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * Return string resource with ... at end.
     *
     * @param context  Context to be used.
     * @param resId    Resource id of the String to be extracted.
     * @return String with ... at end , for given string resource.
     */
    public static String getLocalizedStringWithEllipsis(Context context, int resId) {
        // No view is passed to the listener. A single U+2026 ellipsis character is appended, not
        // three dots, so "Save" becomes "Save…".
        return getLocalizedString2(context, resId, null).concat("\u2026");
    }

    /**
     * Return string resource.
     *
     * @param context  Context to be used.
     * @param resId    Resource id of the String to be extracted.
     * @param view     View passed along to the localization listener.
     * @return String for given string resource.
     */
    public static String getLocalizedString2(Context context, int resId, View view) {
        // The locale is read from the context on every call, so a configuration change applies to
        // the next lookup without any caching here.
        return GlobalState.getLocalizationListener().getLocalizedString(context, resId, getLocale(context), view);
    }

    /**
     * Return formatted string resource.
     *
     * @param context    Context to be used.
     * @param resId      Resource id of the String to be extracted.
     * @param view       View passed along to the localization listener.
     * @param formatArgs The format arguments that will be used for substitution.
     * @return Formatted String for given string resource.
     */
    public static String getFormattedString(Context context, int resId, View view,
                                            Object... formatArgs) {
        // The format arguments are handed to the listener as they are; any substitution happens
        // there, not in this class.
        return GlobalState.getLocalizationListener().getLocalizedString(context, resId, getLocale(context), view, formatArgs);
    }

    /**
     * Return quantity formatted string resource.
     *
     * @param context      Context to be used.
     * @param resId        Resource id of the String to be extracted.
     * @param quantity     The quantity.
     * @param formatArgs   The format arguments.
     * @return Quantity formatted String for given string resource.
     */
    public static String getLocalizedQuantityString2(Context context, int resId, int quantity,
                                                     Object... formatArgs) {
        // The view is always null on this path, and the quantity travels to the listener
        // separately from formatArgs.
        return GlobalState.getLocalizationListener().getLocalizedQuantityString(context, resId, getLocale(context), null, quantity, formatArgs);
    }

    /**
     * @param context Context to be used.
     * @return string that represents the current date and time in the user's date and time formats, separated by a comma.
     */
    public static String getDateTimeString(Context context)
    {
        // Both formats follow the user's system settings, such as the 12- or 24-hour clock, rather
        // than a fixed pattern.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Calendar calendar = Calendar.getInstance();
        // A single Date instance feeds both formatters, so the date and the time can never come
        // from two different moments.
        Date date = calendar.getTime();

        // The result is the date, a comma and a space, then the time.
        return String.format("%s, %s", dateFormat.format(date), timeFormat.format(date));
    }

    /**
     * @param context Context to be used.
     * @return string that represents the current date in the user's date format.
     */
    public static String getDateString(Context context)
    {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        return dateFormat.format(date);
    }

    /**
     * @param context Context to be used.
     * @return string that represents the current time in the user's time format.
     */
    public static String getTimeString(Context context)
    {
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        return timeFormat.format(date);
    }

    /**
     * @param context Context to be used.
     * @return application label.
     */
    @KeepAllowObfuscation
    public static CharSequence getApplicationLabel(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // loadLabel returns the manifest label and falls back to the package name when no label is
        // set.
        return applicationInfo.loadLabel(context.getPackageManager());
    }

}
