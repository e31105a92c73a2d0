/*
 * Static helpers that convert server timestamps of the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z' into
 * display strings or Calendars and back, plus distance and map zoom arithmetic. Each parsing
 * method builds a new formatter, parses, then switches the same formatter to the output pattern
 * with applyPattern. A parse failure is logged and rethrown as IllegalArgumentException. The
 * trailing Z is matched as literal text, so timestamps are read and written in the device's
 * default time zone, while Locale.US fixes month names and AM/PM markers.
 */
package com.android.oskar.util;

import timber.log.Timber;

import android.text.style.LocaleSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Convert {
    /**
     * Private constructor, since the class only holds static methods.
     */
    private Convert(){}

    public static String formatServerMonthDay(String txt) {
        // A new SimpleDateFormat is created per call, since instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        try {
            Date date = format.parse(txt);
            // Outputs the abbreviated month, the unpadded day and a trailing comma.
            format.applyPattern("MMM d,");
            return format.format(date);
        } catch (ParseException e) {
            Timber.d(e, "Failed to parse server time %s", txt);
            throw new IllegalArgumentException(e);
        }
    }

    public static String formatServerDateSlash(String txt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        try {
            Date date = format.parse(txt);
            format.applyPattern("MM/dd/yyyy");
            return format.format(date);
        } catch (ParseException e) {
            Timber.d(e, "Failed to parse server time %s", txt);
            throw new IllegalArgumentException(e);
        }
    }

    public static String formatServerTime(String txt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        try {
            Date date = format.parse(txt);
            // 14:07 becomes "2:07 PM".
            format.applyPattern("h:mm a");
            return format.format(date);
        } catch (ParseException e) {
            Timber.d(e, "Failed to parse server time %s", txt);
            throw new IllegalArgumentException(e);
        }
    }

    public static String currentFileTimestamp() {
        Calendar cal = Calendar.getInstance();
        // Hyphens replace colons, which some file systems reject in names.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss-SSS'Z'", Locale.US);
        return sdf.format(cal.getTime());
    }

    public static String currentFileTimestampAlt() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss-SSS'Z'", Locale.US);
        return sdf.format(cal.getTime());
    }

    public static Calendar parseServerTime(String txt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        try {
            Date date = format.parse(txt);
            // The Calendar uses the default zone and locale and is set to the parsed instant.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        } catch (ParseException e) {
            Timber.d(e, "Failed to parse server time %s", txt);
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Writes with the same pattern that parseServerTime reads.
     */
    public static String formatServerTimestamp(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        return format.format(cal.getTime());
    }

    public static String formatServerMonthDayTime(String txt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        try {
            Date date = format.parse(txt);
            format.applyPattern("MMM d, h:mm a");
            return format.format(date);
        } catch (ParseException e) {
            Timber.d(e, "Failed to parse server time %s", txt);
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Calendar.HOUR is the 12-hour field; the lenient Calendar carries values past 11 into AM/PM
     * and the date. At exactly 10:00 only the final set runs, giving 11:00. Seconds and
     * milliseconds are never cleared.
     */
    public static Calendar nextHour() {
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.MINUTE) > 0) {
            //if time is XX:34 for example, we'll set time to XX:00 then add +1 hour
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR, cal.get(Calendar.HOUR) + 1);
        }
        cal.set(Calendar.HOUR, cal.get(Calendar.HOUR) + 1);
        return cal;
    }

    public static String formatMonthDayTime(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d, h:mm a", Locale.US);
        return format.format(cal.getTime());
    }

    public static String getPlaceFullText(com.google.android.gms.location.places.AutocompletePrediction prediction) {
        // The LocaleSpan is the style applied to matched parts of the prediction; toString drops
        // all spans.
        return prediction.getFullText(new LocaleSpan(Locale.getDefault())).toString();
    }

    public static String formatServerDateSlashAlt(String txt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        try {
            Date date = format.parse(txt);
            format.applyPattern("MM/dd/yyyy");
            return format.format(date);
        } catch (ParseException e) {
            Timber.d(e, "Failed to parse server time %s", txt);
            throw new IllegalArgumentException(e);
        }
    }

    public static String formatDateSlash(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return format.format(cal.getTime());
    }

    public static int milesToMeters(int miles) {
        // Uses 1609.344 meters per mile and truncates: 5 miles gives 8046.72, so 8046.
        return (int) (miles * 1609.344f);
    }

    public static float zoomLevelForRadius(com.google.android.gms.maps.model.Circle circle) {
        // A 500 m radius gives zoom 16, and each doubling of the radius lowers it by one: 1000 m
        // gives 15, and 250 m gives 17.
        return (float) (16 - Math.log(circle.getRadius() / 500) / Math.log(2));
    }
}
