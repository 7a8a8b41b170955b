/*
 * Default uncaught-exception handler that records a crash and then defers to the handler it
 * wrapped. uncaughtException renders the stack trace to text, hands it with the thread name to
 * CrashReportConfig.onCrash and ignores any failure there. It then calls the previous handler
 * whenever one exists, so the app's normal crash handling still follows.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常的处理：记下报告交给配置处理，再交还原来的处理器
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;

    CrashReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            CrashReportConfig.getInstance().onCrash(thread.getName(), writer.toString());
        } catch (Throwable ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    Thread.UncaughtExceptionHandler getPrevious() {
        return previous;
    }
}
