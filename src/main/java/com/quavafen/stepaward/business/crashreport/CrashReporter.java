package com.quavafen.stepaward.business.crashreport;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.zensaza.app.StringCipher;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 共享的崩溃上报器：开启后接管未捕获异常，记下后交还原来的处理器
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle resourceIds;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setResourceIds(Bundle resourceIds) {
        this.resourceIds = resourceIds;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void enable() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void disable() {
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(CrashReporter.class.getSimpleName(), thread.getName() + " " + reportUri, throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    /** 把一份崩溃日志发到上报地址 */
    public class ReportTask extends Thread {

        private String crashLog;
        private Context context;

        public void setCrashLog(String crashLog) {
            this.crashLog = crashLog;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if (reportUri == null || crashLog == null) {
                return;
            }
            try {
                Map<String, String> params = new HashMap<>();
                params.put(StringCipher.decode(""), crashLog);
                FormPoster.postForm(params, new URL(reportUri.toString()));
            } catch (Exception e) {
                AppLog2.logError(CrashReporter.class.getSimpleName(), "", e);
            }
        }
    }
}
