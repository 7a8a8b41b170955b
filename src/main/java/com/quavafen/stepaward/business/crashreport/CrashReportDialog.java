/*
 * Activity shown as a crash-report dialog. On creation it reads the crash log from a decoded
 * Intent extra, finishes if there is none, wires a send and a cancel button, and cancels the crash
 * notification. Send hands the log and the application context to a CrashReporter ReportTask,
 * starts it and closes. Cancel only closes. Both click handlers also report the click to Sensors
 * Data auto-tracking.
 */
package com.quavafen.stepaward.business.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.stepaward.business.R;
import com.zensaza.app.StringCipher;

public class CrashReportDialog extends Activity {

    private static final String logTag = StringCipher.decode("");
    String crashLog = null;

    private void closeDialog() {
        this.finish();
    }

    private void sendReport() {
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            // ReportTask is an inner class, so it must be created through an existing
            // CrashReporter instance.
            CrashReporter.ReportTask task = reporter.new ReportTask();
            task.setCrashLog(crashLog);
            // The application context outlives this activity, which finishes right after the task
            // starts.
            task.setContext(this.getApplicationContext());
            task.start();
        } catch (Exception e) {
            AppLog2.logError(logTag, "", e);
        }
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because Android rejects window feature requests
        // once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);
        crashLog = getIntent().getStringExtra(StringCipher.decode(""));
        if (crashLog == null) {
            finish();
        }
        Button sendButton = (Button) findViewById(R.id.sure_report);
        Button notButton = (Button) findViewById(R.id.cancel_report);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                sendReport();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        notButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the log string once the activity is destroyed.
        crashLog = null;
    }

    protected void cancelNotification() {
        // The notification service is looked up by a decoded name, and the id used must match the
        // one used to post the crash notification.
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringCipher.decode(""));
        notificationManager.cancel(CrashReportConstants.NOTIFICATION_ID);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards each new Intent to push tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
