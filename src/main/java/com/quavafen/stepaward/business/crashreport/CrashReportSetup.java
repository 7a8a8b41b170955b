package com.quavafen.stepaward.business.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zensaza.app.StringCipher;
import com.obraren.stepaward.business.R;
import com.obraren.tool.network.ApiRequestFactory;

/**
 * Enables or disables the crash reporter according to a shared preference and
 * supplies its resources, report address and interaction mode.
 */
public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {

    protected static final String TAG = StringCipher.decode("");

    public static final String RES_NOTIFICATION_ICON = StringCipher.decode("");
    public static final String RES_NOTIFICATION_TICKER = StringCipher.decode("");
    public static final String RES_NOTIFICATION_TITLE = StringCipher.decode("");
    public static final String RES_NOTIFICATION_TEXT = StringCipher.decode("");

    public static final String RES_DIALOG_ICON = StringCipher.decode("");
    public static final String RES_DIALOG_TITLE = StringCipher.decode("");
    public static final String RES_DIALOG_TEXT = StringCipher.decode("");

    public static final String RES_ACTION_TEXT = StringCipher.decode("");
    public static final String RES_ACTION_ICON = StringCipher.decode("");

    public static final String RES_COMMENT_TEXT = StringCipher.decode("");

    private static final String PREF_KEY_ENABLED = StringCipher.decode("");

    private Context appContext = null;

    SharedPreferences prefs = null;

    private void initReporter() {
        AppLog2.logDebug(TAG, StringCipher.decode("") +
                appContext.getPackageName() + StringCipher.decode(""));

        // configure and enable the shared crash reporter instance
        CrashReporter cr = CrashReporter.getInstance();
        cr.setReportUri(getReportUri());
        cr.setInteractionMode(getInteractionMode());
        cr.setResourceIds(getResourceIds());
        cr.init(appContext.getApplicationContext());
        cr.enable();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PREF_KEY_ENABLED.equals(key)) {
            Boolean enabled = false;
            try {
                enabled = prefs.getBoolean(PREF_KEY_ENABLED, true);
            } catch (Exception e) {
                enabled = false;
            }

            if (enabled) {
                initReporter();
            } else {
                CrashReporter.getInstance().disable();
            }
        }
    }

    public void register(Context context) {
        appContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefs.registerOnSharedPreferenceChangeListener(this);
        Boolean enabled = false;
        try {
            enabled = prefs.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception e) {
            enabled = false;
        }

        if (enabled) {
            initReporter();
        } else {
            AppLog2.logDebug(TAG, StringCipher.decode("") +
                    appContext.getPackageName() + StringCipher.decode(""));
        }
    }

    /**
     * Returns the resource ids used for the crash notification and the crash dialog.
     *
     * @return The resource ids
     */
    public Bundle getResourceIds() {
        Bundle result = new Bundle();

        result.putInt(RES_NOTIFICATION_ICON, android.R.drawable.stat_notify_error);
        result.putInt(RES_NOTIFICATION_TICKER, R.string.crash_notif_ticker_text);
        result.putInt(RES_NOTIFICATION_TITLE, R.string.crash_notif_title);
        result.putInt(RES_NOTIFICATION_TEXT, R.string.crash_notif_text);

        result.putInt(RES_DIALOG_ICON, android.R.drawable.ic_dialog_info);
        result.putInt(RES_DIALOG_TITLE, R.string.crash_dialog_title);
        result.putInt(RES_DIALOG_TEXT, R.string.crash_dialog_text);

        return result;
    }

    /**
     * Returns the base url to which this app should send its reports.
     *
     * @return The url where the crash report should to be sent
     */
    public String getReportUrl() {
        return ApiRequestFactory.getHost(null);
    }

    /**
     * Returns the url to which this app should send its reports.
     * It is built around the value of <code>getReportUrl</code>
     *
     * @return The uri where the crash report should to be sent
     */
    public Uri getReportUri() {
        return Uri.parse(StringCipher.decode("") + getReportUrl() + StringCipher.decode(""));
    }

    /**
     * Returns the kind of what the reporter does when a crash occours.
     *
     * @return The interaction mode the report should use
     */
    ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }
}
