/*
 * Routes Timber log calls into logback, which writes them to a size-rolled file in the app's files
 * directory and, if asked, to Logcat. The constructor picks the directory and rebuilds the logback
 * context. Once this tree is planted in Timber, each call reaches log(), which maps the Android
 * priority onto the matching SLF4J level of a static logger. Tags come from createStackElementTag,
 * so each line names its class, method and line number. Because log() is overridden without
 * calling the parent, Logcat output comes only from the logback appender.
 */
package com.telvedex.sdk.utils;

import timber.log.Timber;
import android.content.Context;
import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import java.nio.charset.Charset;

import org.slf4j.LoggerFactory;

/**
 * Allows us to set a custom logger backend and only import logging interface
 */
public class FileLogAppender extends Timber.DebugTree {

    //SLF4J for logging to file
    private static org.slf4j.Logger logger = LoggerFactory.getLogger(FileLogAppender.class);

    /**
     * Prefers app-specific external storage and falls back to internal files storage when external
     * storage is unavailable.
     */
    public FileLogAppender(Context context, boolean logToCatLog, Level lowestLevelToLog){
        String logdir;
        if (context.getExternalFilesDir(null) != null) {
            logdir = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            //Internal storage
            logdir = context.getFilesDir().getAbsolutePath();
        }

        this.configureLogback(logdir, logToCatLog, lowestLevelToLog);
    }

    private void configureLogback(String logdirectory, boolean logToCatLog, Level lowestLevelLogged){
        LoggerContext context =
                (LoggerContext) LoggerFactory.getILoggerFactory();

        // Reset drops any appenders and levels configured earlier, so building a second instance
        // replaces the outputs instead of adding to them.
        context.reset();

        ch.qos.logback.core.rolling.RollingFileAppender<ch.qos.logback.classic.spi.ILoggingEvent> rfa = new ch.qos.logback.core.rolling.RollingFileAppender<>();
        rfa.setContext(context);
        rfa.setAppend(true);
        rfa.setFile(logdirectory + "/R360log.txt");
        ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy<ch.qos.logback.classic.spi.ILoggingEvent> triggeringPolicy = new ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy<>();
        triggeringPolicy.setContext(context);
        // Once the active file passes 10 MB, the next write rolls it over.
        triggeringPolicy.setMaxFileSize(ch.qos.logback.core.util.FileSize.valueOf("10MB"));
        triggeringPolicy.start();
        ch.qos.logback.core.rolling.FixedWindowRollingPolicy rollingPolicy = new ch.qos.logback.core.rolling.FixedWindowRollingPolicy();
        rollingPolicy.setContext(context);
        rollingPolicy.setParent(rfa);
        rollingPolicy.setFileNamePattern(logdirectory + "/R360log%i.zip");
        // With both indices at 1, a single archive, R360log1.zip, is kept, and each rollover
        // replaces it. The .zip suffix makes logback compress the archive.
        rollingPolicy.setMaxIndex(1);
        rollingPolicy.setMinIndex(1);
        rollingPolicy.start();

        ch.qos.logback.classic.encoder.PatternLayoutEncoder encoder = new ch.qos.logback.classic.encoder.PatternLayoutEncoder();
        encoder.setContext(context);
        encoder.setCharset(Charset.forName("UTF-8"));
        encoder.setPattern("[%-5level] %date{yyyy-MM-dd HH:mm:ss.SSS} %msg%n");
        encoder.start();

        // Both policies and the encoder are attached before rfa.start(); the appender has to be
        // fully set up when it starts.
        rfa.setRollingPolicy(rollingPolicy);
        rfa.setTriggeringPolicy(triggeringPolicy);
        rfa.setEncoder(encoder);

        rfa.start();

        // Appenders on the root logger receive events from every logger, including the static one
        // used in log().
        ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
        // Events below this level are dropped for every appender, file and Logcat alike.
        rootLogger.setLevel(lowestLevelLogged);
        rootLogger.addAppender(rfa);

        if(logToCatLog) {
            ch.qos.logback.classic.encoder.PatternLayoutEncoder encoder2 = new ch.qos.logback.classic.encoder.PatternLayoutEncoder();
            encoder2.setContext(context);
            encoder2.setCharset(Charset.forName("UTF-8"));
            // Logcat already shows time and level, so this pattern writes only the message.
            encoder2.setPattern("%msg%n");
            encoder2.start();

            ch.qos.logback.classic.android.LogcatAppender logcatAppender = new ch.qos.logback.classic.android.LogcatAppender();
            logcatAppender.setContext(context);
            logcatAppender.setEncoder(encoder2);
            logcatAppender.start();

            rootLogger.addAppender(logcatAppender);
        }

        // Prints logback's internal status only if configuration produced errors or warnings.
        ch.qos.logback.core.util.StatusPrinter.printInCaseOfErrorsOrWarnings(context);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // The tag is the bracketed class, method and line from createStackElementTag, for example
        // "[MyClass:load(42)]: message".
        String fileMessage = tag + ": " +message;
        switch (priority) {
            case Log.VERBOSE:
                logger.trace(fileMessage);
                // falls through: verbose messages are also logged at debug level
            case Log.DEBUG:
                logger.debug(fileMessage);
                break;
            case Log.INFO:
                logger.info(fileMessage);
                break;
            case Log.WARN:
                logger.warn(fileMessage);
                break;
            case Log.ERROR:
                logger.error(fileMessage);
                break;
            // Other priorities, such as ASSERT, are dropped.
            default:
                break;
        }


    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return String.format("[%s:%s(%s)]",
                super.createStackElementTag(element),
                element.getMethodName(),
                element.getLineNumber());
    }
}
