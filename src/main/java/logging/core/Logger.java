package logging.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's and the SDK's one logger: writes each message to logcat and hands it to every added appender.
 */
public final class Logger {

    /** A log destination besides logcat, such as a file. */
    public abstract static class Appender {

        protected String createStackElementTag(StackTraceElement element) {
            String name = element.getClassName();
            return name.substring(name.lastIndexOf('.') + 1);
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    private static final List<Appender> APPENDERS = new ArrayList<>();

    private Logger() {
    }

    public static synchronized void addAppender(Appender appender) {
        APPENDERS.add(appender);
    }

    private static void print(int priority, Throwable t, String format, Object... args) {
        String message = format == null ? "" : args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        if (t != null) {
            message = message.isEmpty() ? Log.getStackTraceString(t) : message + "\n" + Log.getStackTraceString(t);
        }
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        String tag = name.substring(name.lastIndexOf('.') + 1);
        Log.println(priority, tag, message);
        List<Appender> appenders;
        synchronized (Logger.class) {
            appenders = new ArrayList<>(APPENDERS);
        }
        for (Appender appender : appenders) {
            appender.log(priority, appender.createStackElementTag(caller), message, t);
        }
    }

    public static void verbose(String format, Object... args) { print(Log.VERBOSE, null, format, args); }

    public static void debug(String format, Object... args) { print(Log.DEBUG, null, format, args); }

    public static void debug(Throwable t, String format, Object... args) { print(Log.DEBUG, t, format, args); }

    public static void debugThrowable(Throwable t) { print(Log.DEBUG, t, null); }

    public static void info(String format, Object... args) { print(Log.INFO, null, format, args); }

    public static void info(Throwable t) { print(Log.INFO, t, null); }

    public static void log(String format, Object... args) { print(Log.INFO, null, format, args); }

    public static void log(Throwable t) { print(Log.ERROR, t, null); }

    public static void logMessage(String format, Object... args) { print(Log.INFO, null, format, args); }

    public static void logInfo(String format, Object... args) { print(Log.INFO, null, format, args); }

    public static void logFormatted(String format, Object... args) { print(Log.INFO, null, format, args); }

    public static void warn(String format, Object... args) { print(Log.WARN, null, format, args); }

    public static void warn(Throwable t, String format, Object... args) { print(Log.WARN, t, format, args); }

    public static void error(String format, Object... args) { print(Log.ERROR, null, format, args); }

    public static void error(Throwable t) { print(Log.ERROR, t, null); }

    public static void error(Throwable t, String format, Object... args) { print(Log.ERROR, t, format, args); }

    public static void e(String format, Object... args) { print(Log.ERROR, null, format, args); }

    public static void logError(Throwable t) { print(Log.ERROR, t, null); }

    public static void logError(Throwable t, String format, Object... args) { print(Log.ERROR, t, format, args); }

    public static void logErrorMessage(Throwable t, String format, Object... args) { print(Log.ERROR, t, format, args); }

    public static void logException(Throwable t) { print(Log.ERROR, t, null); }

    public static void logException(Throwable t, String format, Object... args) { print(Log.ERROR, t, format, args); }

    public static void exception(Throwable t, String format, Object... args) { print(Log.ERROR, t, format, args); }

    public static void logThrowable(Throwable t) { print(Log.ERROR, t, null); }

    public static void report(Throwable t) { print(Log.ERROR, t, null); }
}
