/* Stand-in for the microblink barcode SDK's logger, which no registry serves: written from its callers. It writes to Timber. */
package com.microblink.util;

import timber.log.Timber;

/**
 * Logs a message for a tag (an object, whose class name is used, or a string); each "{}" in the
 * message is replaced by the next argument.
 */
public class Log {
    public static void v(Object tag, String message, Object... args) {
        Timber.v("%s: %s", name(tag), format(message, args));
    }

    public static void d(Object tag, String message, Object... args) {
        Timber.d("%s: %s", name(tag), format(message, args));
    }

    public static void i(Object tag, String message, Object... args) {
        Timber.i("%s: %s", name(tag), format(message, args));
    }

    public static void w(Object tag, String message, Object... args) {
        Timber.w("%s: %s", name(tag), format(message, args));
    }

    public static void e(Object tag, String message, Object... args) {
        Timber.e("%s: %s", name(tag), format(message, args));
    }

    public static void e(Object tag, Throwable throwable, String message, Object... args) {
        Timber.e(throwable, "%s: %s", name(tag), format(message, args));
    }

    private static String name(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag == null ? "null" : tag.getClass().getSimpleName();
    }

    private static String format(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int arg = 0;
        int at;
        while ((at = message.indexOf("{}", start)) >= 0 && arg < args.length) {
            out.append(message, start, at).append(args[arg++]);
            start = at + 2;
        }
        return out.append(message.substring(start)).toString();
    }
}
