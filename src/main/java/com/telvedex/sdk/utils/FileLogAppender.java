package com.telvedex.sdk.utils;

import logging.core.Logger;
import android.content.Context;
import android.util.Log;

import ch.qos.logback.a.b_2;
import ch.qos.logback.a.d_2;

import java.nio.charset.Charset;

import org.slf4j.c_2;

/**
 * Allows us to set a custom logger backend and only import logging interface
 */
public class FileLogAppender extends Logger.Appender {

    //SLF4J for logging to file
    private static org.slf4j.Logger logger = org.slf4j.c_2.a(FileLogAppender.class);

    public FileLogAppender(Context context, boolean logToCatLog, b_2 lowestLevelToLog){
        String logdir;
        if (context.getExternalFilesDir(null) != null) {
            logdir = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            //Internal storage
            logdir = context.getFilesDir().getAbsolutePath();
        }

        this.configureLogback(logdir, logToCatLog, lowestLevelToLog);
    }

    private void configureLogback(String logdirectory, boolean logToCatLog, b_2 lowestLevelLogged){
        d_2 context =
                (d_2) org.slf4j.c_2.b();

        context.d();

        ch.qos.logback.core.rolling.b<ch.qos.logback.a.h.d> rfa = new ch.qos.logback.core.rolling.b<>();
        rfa.a(context);
        rfa.a(true);
        rfa.b(logdirectory + "/R360log.txt");
        ch.qos.logback.core.rolling.e<ch.qos.logback.a.h.d> triggeringPolicy = new ch.qos.logback.core.rolling.e<>();
        triggeringPolicy.a(context);
        triggeringPolicy.a("10MB");
        triggeringPolicy.f();
        ch.qos.logback.core.rolling.a_2 rollingPolicy = new ch.qos.logback.core.rolling.a_2();
        rollingPolicy.a(context);
        rollingPolicy.a(rfa);
        rollingPolicy.a(logdirectory + "/R360log%i.zip");
        rollingPolicy.b(1);
        rollingPolicy.a(1);
        rollingPolicy.f();

        ch.qos.logback.a.b.a_2 encoder = new ch.qos.logback.a.b.a_2();
        encoder.a(context);
        encoder.a(Charset.forName("UTF-8"));
        encoder.a("[%-5level] %date{yyyy-MM-dd HH:mm:ss.SSS} %msg%n");
        encoder.f();

        rfa.a(rollingPolicy);
        rfa.a(triggeringPolicy);
        rfa.a(encoder);

        rfa.f();

        ch.qos.logback.a.c_2 matcher = (ch.qos.logback.a.c_2) c_2.a("ROOT");
        matcher.a(lowestLevelLogged);
        matcher.a(rfa);

        if(logToCatLog) {
            ch.qos.logback.a.b.a_2 encoder2 = new ch.qos.logback.a.b.a_2();
            encoder2.a(context);
            encoder2.a(Charset.forName("UTF-8"));
            encoder2.a("%msg%n");
            encoder2.f();

            ch.qos.logback.a.a.c logcatAppender = new ch.qos.logback.a.a.c();
            logcatAppender.a(context);
            logcatAppender.a(encoder2);
            logcatAppender.f();

            matcher.a(logcatAppender);
        }

        ch.qos.logback.core.util.o.b(context);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String fileLogger = tag + ": " +message;
        switch (priority) {
            case Log.VERBOSE:
                logger.c(fileLogger);
                // falls through: verbose messages are also logged at debug level
            case Log.DEBUG:
                logger.d(fileLogger);
                break;
            case Log.INFO:
                logger.f(fileLogger);
                break;
            case Log.WARN:
                logger.g(fileLogger);
                break;
            case Log.ERROR:
                logger.e(fileLogger);
                break;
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
