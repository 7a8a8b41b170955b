/*
 * Singleton crash-report setup. Setters store the report URI, interaction mode, notification
 * bundle and context; apply then turns reporting on, puts a CrashReporter in front of the current
 * default handler and starts a background upload of stored reports. On a crash, CrashReporter
 * calls onCrash, which writes the thread name and stack trace to a timestamped file under the app
 * files directory and may post a notification. Stored files are sent by POST on a later apply and
 * deleted only after a 2xx reply. The setters should run before apply, since the upload thread
 * reads the URI and context.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.zensaza.app.StringCipher;
import com.obraren.tool.statistics.CrashReportController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 崩溃上报的配置：上报地址、提示方式、通知内容；apply 后接管未捕获异常
 */
public class CrashReportConfig {

    private static final String REPORT_DIR = StringCipher.decode("");
    private static final String CHANNEL_ID = StringCipher.decode("");
    /**
     * Fixed id, so a later crash notification replaces the earlier one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 666;

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile CrashReportConfig instance;

    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle notificationBundle;
    private Context applicationContext;
    /**
     * Gate read by onCrash; set by apply, cleared by disable.
     */
    private boolean enabled;

    public static CrashReportConfig getInstance() {
        if (instance == null) {
            synchronized (CrashReportConfig.class) {
                if (instance == null) {
                    instance = new CrashReportConfig();
                }
            }
        }
        return instance;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationBundle(Bundle notificationBundle) {
        this.notificationBundle = notificationBundle;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * When the current default handler is already a CrashReporter it is kept, so repeated calls do
     * not stack handlers; each call still starts another upload thread.
     */
    public synchronized void apply() {
        enabled = true;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(current));
        }
        new Thread(this::sendReports).start();
    }

    /**
     * Restores the wrapped handler only while a CrashReporter is the default; if another handler
     * was installed on top, it stays and the cleared flag alone stops reports.
     */
    public synchronized void disable() {
        enabled = false;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof CrashReporter) {
            Thread.setDefaultUncaughtExceptionHandler(((CrashReporter) current).getPrevious());
        }
    }

    /**
     * Runs on the crashing thread; exceptions thrown here go to CrashReporter, which ignores them
     * so the previous handler still runs.
     */
    void onCrash(String threadName, String stackTrace) throws Exception {
        if (!enabled || applicationContext == null) {
            return;
        }
        // Name is current millis plus a decoded suffix, so two crashes in the same millisecond
        // share one file and the later write replaces it.
        File file = new File(reportDir(), System.currentTimeMillis() + StringCipher.decode(""));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((threadName + "\n" + stackTrace).getBytes(StandardCharsets.UTF_8));
        }
        // With a null mode or bundle the report is only stored.
        if (interactionMode == ReportingInteractionMode.NOTIFICATION && notificationBundle != null) {
            notifyCrash();
        }
    }

    private File reportDir() {
        File dir = new File(applicationContext.getFilesDir(), REPORT_DIR);
        dir.mkdirs();
        return dir;
    }

    /**
     * Builds the notification from resource ids in the bundle; the title id serves as the channel
     * name on API 26 and above and as the content title. A missing key reads as id 0, which the
     * resource lookups reject with an exception.
     */
    private void notifyCrash() {
        NotificationManager manager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Bundle bundle = notificationBundle;
        Notification.Builder builder;
        // API 26 and above need a channel; creating one whose id already exists only updates its
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    applicationContext.getString(bundle.getInt(CrashReportController.KEY_TITLE)), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(applicationContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(applicationContext);
        }
        builder.setSmallIcon(bundle.getInt(CrashReportController.KEY_SMALL_ICON))
                .setTicker(applicationContext.getText(bundle.getInt(CrashReportController.KEY_TICKER_TEXT)))
                .setContentTitle(applicationContext.getText(bundle.getInt(CrashReportController.KEY_TITLE)))
                .setContentText(applicationContext.getText(bundle.getInt(CrashReportController.KEY_TEXT)))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * 上传之前留下的报告，成功后删除
     */
    private void sendReports() {
        // Uploads only when the URI scheme starts with http; otherwise stored reports stay on
        // disk.
        if (applicationContext == null || reportUri == null || reportUri.getScheme() == null
                || !reportUri.getScheme().startsWith("http")) {
            return;
        }
        // listFiles returns null when the directory cannot be read.
        File[] files = reportDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                byte[] data = new byte[(int) file.length()];
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    in.readFully(data);
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
                try {
                    // Sent raw with no content type; the body is the thread name line followed by
                    // the stack trace.
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(data);
                    }
                    // Only a 2xx reply deletes the file, e.g. 201 / 100 = 2 deletes while 404 /
                    // 100 = 4 keeps it for the next upload.
                    if (connection.getResponseCode() / 100 == 2) {
                        file.delete();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Each file fails on its own: the error is logged and the loop moves to the next
                // file.
                CrashReporter.log(CrashReportController.TAG_CRASH_KEY, String.valueOf(e));
            }
        }
    }
}
