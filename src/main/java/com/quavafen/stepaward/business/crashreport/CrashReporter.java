/*
 * On enable, becomes the process's default handler for uncaught exceptions and remembers the
 * handler it replaced. On a crash it logs the trace. In NOTIFICATION mode it posts a notification
 * carrying the trace; in any other mode it posts the trace to reportUri on a background thread and
 * waits up to five seconds. The previous handler then still runs. init and the setters must be
 * called before a crash, because notification mode reads context and resourceIds.
 */
package com.quavafen.stepaward.business.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.zensaza.app.StringCipher;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 共享的崩溃上报器：开启后接管未捕获异常，按交互模式通知用户（通知打开 CrashReportDialog）或直接上报，再交还原来的处理器
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle resourceIds;
    /**
     * The handler that was in place before enable. disable restores it, and uncaughtException
     * hands each crash on to it after reporting.
     */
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
        // Skipped when this reporter is already installed. Otherwise a second enable would record
        // the reporter as its own previous handler and chain to itself on a crash.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void disable() {
        // Restores only while this reporter is still the default, so a handler installed after it
        // is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(CrashReporter.class.getSimpleName(), thread.getName() + " " + reportUri, throwable);
        String crashLog = Log.getStackTraceString(throwable);
        // Any failure while reporting is logged and swallowed, so the previous handler still
        // receives the crash.
        try {
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyCrash(crashLog);
            } else {
                ReportTask task = new ReportTask();
                task.setCrashLog(crashLog);
                task.setContext(context);
                task.start();
                // The wait is bounded. After 5000 ms the crash is handed on whether or not the
                // upload has finished.
                task.join(5000);
            }
        } catch (Exception e) {
            AppLog2.logError(CrashReporter.class.getSimpleName(), "", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    /** 发出崩溃通知，点击后打开 CrashReportDialog 由用户决定上报 */
    private void notifyCrash(String crashLog) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = StringCipher.decode("");
        Notification.Builder builder;
        // Notification channels exist from API 26. The channel takes the ticker text as its name,
        // and creating a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getText(resourceIds.getInt(CrashReportSetup.RES_NOTIFICATION_TICKER)), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // NEW_TASK is needed because the dialog activity is started from a context outside any
        // activity task.
        Intent intent = new Intent(context, CrashReportDialog.class)
                .putExtra(StringCipher.decode(""), crashLog)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so the latest
        // crash log is delivered. FLAG_IMMUTABLE stops later senders from changing the intent.
        builder.setSmallIcon(resourceIds.getInt(CrashReportSetup.RES_NOTIFICATION_ICON))
                .setTicker(context.getText(resourceIds.getInt(CrashReportSetup.RES_NOTIFICATION_TICKER)))
                .setContentTitle(context.getText(resourceIds.getInt(CrashReportSetup.RES_NOTIFICATION_TITLE)))
                .setContentText(context.getText(resourceIds.getInt(CrashReportSetup.RES_NOTIFICATION_TEXT)))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(CrashReportConstants.NOTIFICATION_ID, builder.build());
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
            // reportUri is read from the enclosing reporter when the thread runs. Nothing is sent
            // when there is no address or no log.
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
