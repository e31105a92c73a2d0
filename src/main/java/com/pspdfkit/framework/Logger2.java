/*
 * Provides static logging that forwards a severity, a level value, a tag, an optional throwable
 * and a format string to one shared Logger, which starts as a ReleaseLogger. Logger.log drops the
 * call when logging is disabled or the level is not loggable, then builds the text from the
 * format, the arguments and any stack trace, and passes it to print. isLoggable receives the level
 * argument, while print receives the severity. Calls without a level pass -1.
 */
package com.pspdfkit.framework;

import android.util.Log;

public final class Logger2 {

    /**
     * The test compares the level argument, not the severity, so only calls whose level equals
     * Log.ASSERT get through; calls with level -1 are always dropped.
     */
    public static class AssertLogger extends AndroidLogger {
        @Override
        protected final boolean isLoggable(int type) {
            return type == Log.ASSERT;
        }
    }

    public static abstract class AndroidLogger extends Logger {
        @Override
        public final void print(int type, String tag, String message) {
            Log.println(type, tag, message);
        }
    }

    public static abstract class Logger {
        /**
         * setEnabled switches this flag on the shared instance, affecting every static log call.
         */
        boolean enabled = true;

        final void log(int severity, int type, String tag, Throwable throwable, String messageFormat, Object... args) {
            // Try to log only when enabled and loggable.
            if (!enabled || !isLoggable(type)) {
                // Filtering happens before the tag check, so a null tag throws only when the call
                // would otherwise be printed.
                return;
            }

            // Tag should be _always_ there.
            if (tag == null) {
                throw new NullPointerException("PdfLog needs valid log tag");
            }

            // Make sure that we do _not_ handle empty message.
            messageFormat = messageFormat != null && messageFormat.equals("") ? null : messageFormat;

            // An empty format counts as no message; with no throwable either, nothing is printed.
            if (messageFormat != null || throwable != null) {
                String message;

                // Format if possible.
                if (messageFormat != null) {
                    // The text is formatted only when arguments are given, so "100%" with no
                    // arguments prints as written, while with arguments String.format parses the %
                    // sign as a format specifier.
                    message = args.length > 0 ? String.format(messageFormat, args) : messageFormat;

                    // Add throwable description if needed.
                    if (throwable != null) {
                        // The stack trace follows the message after a newline.
                        message = message + "\n" + Log.getStackTraceString(throwable);
                    }
                } else {
                    message = Log.getStackTraceString(throwable);
                }

                // The severity, not the level, becomes the Android log priority.
                print(severity, tag, message);
            }
        }

        /**
         * By default every level is accepted; subclasses narrow this.
         */
        protected boolean isLoggable(int type) {
            return true;
        }

        public abstract void print(int type, String tag, String message);
    }

    // Static logger part.
    private static Logger logger = new ReleaseLogger();

    public static void setEnabled(boolean enabled) {
        logger.enabled = enabled;
    }

    /*
     * Log INFO severity.
     */
    public static void logInfo(int level, String tag, String message, Object... args) {
        logger.log(Log.INFO, level, tag, null, message, args);
    }
    public static void logInfo(String tag, Throwable throwable, String message, Object... args) {
        // A level of -1 never equals Log.ASSERT, so with the default ReleaseLogger this call
        // prints nothing.
        logger.log(Log.INFO, -1, tag, throwable, message, args);
    }


    /*
     * Log WARNING severity.
     */
    public static void logWarning(int level, String tag, String message, Object... args) {
        logger.log(Log.WARN, level, tag, null, message, args);
    }
    public static void logWarning(int level, String tag, Throwable throwable, String message, Object... args) {
        logger.log(Log.WARN, level, tag, throwable, message, args);
    }
    public static void logWarning(String tag, String message, Object... args) {
        logger.log(Log.WARN, -1, tag, null, message, args);
    }
    public static void logWarning(String tag, Throwable throwable, String message, Object... args) {
        logger.log(Log.WARN, -1, tag, throwable, message, args);
    }


    /*
     * Log ERROR severity.
     */
    public static void logError(int level, String tag, String message, Object... args) {
        logger.log(Log.ERROR, level, tag, null, message, args);
    }
    public static void logError(int level, String tag, Throwable throwable, String message, Object... args) {
        logger.log(Log.ERROR, level, tag, throwable, message, args);
    }
    public static void logError(String tag, String message, Object... args) {
        logger.log(Log.ERROR, -1, tag, null, message, args);
    }
    public static void logError(String tag, Throwable throwable, String message, Object... args) {
        logger.log(Log.ERROR, -1, tag, throwable, message, args);
    }

    /*
     * Log DEBUG severity.
     */
    public static void log(int level, String tag, String message, Object... args) {
        logger.log(Log.DEBUG, level, tag, null, message, args);
    }
    public static void log(int level, String tag, Throwable throwable, String message, Object... args) {
        logger.log(Log.DEBUG, level, tag, throwable, message, args);
    }
    public static void log(String tag, String message, Object... args) {
        logger.log(Log.DEBUG, -1, tag, null, message, args);
    }

    /*
     * Log INFO severity: events and messages of the document's life cycle.
     */
    public static void logEvent(int level, String tag, String message, Object... args) {
        logger.log(Log.INFO, level, tag, null, message, args);
    }
    public static void logEvent(int level, String tag, Throwable throwable, String message, Object... args) {
        logger.log(Log.INFO, level, tag, throwable, message, args);
    }
    public static void logMessage(int level, String tag, String message, Object... args) {
        logger.log(Log.INFO, level, tag, null, message, args);
    }

    /*
     * Short forms without a level.
     */
    public static void w(String tag, String message, Object... args) {
        logWarning(tag, message, args);
    }
    public static void e(String tag, Throwable throwable, String message, Object... args) {
        logError(tag, throwable, message, args);
    }
    public static void error(int level, String tag, Throwable throwable, String message, Object... args) {
        logError(level, tag, throwable, message, args);
    }
}
