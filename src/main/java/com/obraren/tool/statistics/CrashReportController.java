/*
 * Turns crash reporting on or off from one boolean in the default SharedPreferences, read with
 * true as its default. start() builds a controller that registers itself as a preference listener.
 * If the flag allows, it fills the shared CrashReportConfig with the report URI, notification
 * mode, a bundle of resource ids and the application context, then calls apply(). Later changes to
 * that key either rebuild the config the same way or call disable(); changes to other keys are
 * ignored.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zensaza.app.StringCipher;
import com.obraren.tool.base.R;
import com.obraren.tool.statistics.internal.crashreport.CrashReportConfig;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * 功能描述：管理崩溃上报的控制器,直接调用{@link #start(Context)} 方法即可启动崩溃上报
 * <p>
 * - 当需要关闭崩溃上报的时候，只需要在preference中设置
 * {@link #KEY_CRASH_ENABLED}的值为false即可.
 * <p>
 */

public class CrashReportController implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG_CRASH_KEY = StringCipher.decode("");

    //crash report bundle key
    public static final String KEY_SMALL_ICON = StringCipher.decode("");

    public static final String KEY_TICKER_TEXT = StringCipher.decode("");

    public static final String KEY_TITLE = StringCipher.decode("");

    public static final String KEY_TEXT = StringCipher.decode("");

    public static final String KEY_ICON_INFO = StringCipher.decode("");

    public static final String KEY_DIALOG_TITLE = StringCipher.decode("");

    public static final String KEY_DIALOG_TEXT = StringCipher.decode("");

    public static final String KEY_EXTRA_1 = StringCipher.decode("");

    public static final String KEY_EXTRA_2 = StringCipher.decode("");

    public static final String KEY_EXTRA_3 = StringCipher.decode("");

    private static final String KEY_CRASH_ENABLED = StringCipher.decode("");

    private Context context = null;

    /**
     * Default shared preferences of the context given to start(). The flag is read from here at
     * start and again on every change.
     */
    SharedPreferences preferences = null;

    /**
     * 初始化报告上传的类
     */
    private void initCrashReporter() {
        CrashReporter.log(TAG_CRASH_KEY, StringCipher.decode("") + context.getPackageName() + StringCipher.decode(""));
        CrashReportConfig config = CrashReportConfig.getInstance();
        config.setReportUri(getReportUri());
        config.setInteractionMode(getInteractionMode());
        config.setNotificationBundle(this.buildNotificationBundle());
        config.setApplicationContext(this.context.getApplicationContext());
        // apply() runs after every setter, so the URI, mode, bundle and context are all set before
        // the config is applied.
        config.apply();
    }

    /**
     * 对上下文环境进行初始化
     *
     * @param context 上下文
     */
    private void initialize(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // If getBoolean throws, for example ClassCastException when the stored value is not a
        // boolean, the flag stays false and reporting is not configured.
        Boolean crashEnabled = false;
        try {
            crashEnabled = this.preferences.getBoolean(KEY_CRASH_ENABLED, true);
        } catch (Exception e) {

        }
        if (crashEnabled) {
            initCrashReporter();
        } else {
            CrashReporter.log(TAG_CRASH_KEY, StringCipher.decode("") + this.context.getPackageName() + StringCipher.decode(""));
        }
    }

    /**
     * 启动崩溃上报功能
     *
     * @param context 上下文参数
     */
    public static void start(Context context) {
        // Each call creates a new controller and registers another listener, so calling start
        // twice leaves two listeners reacting to the same key.
        new CrashReportController().initialize(context);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Only the crash flag key is handled: true rebuilds the whole config through
        // initCrashReporter, and false disables reporting.
        if (KEY_CRASH_ENABLED.equals(key)) {
            Boolean enabled = false;
            try {
                // A removed key reads as true here, so deleting the preference turns reporting
                // back on.
                enabled = this.preferences.getBoolean(KEY_CRASH_ENABLED, true);
            } catch (Exception e) {

            }
            if (enabled) {
                initCrashReporter();
            } else {
                CrashReportConfig.getInstance().disable();
            }
        }
    }

    public Bundle buildNotificationBundle() {
        // The values are resource ids, not text: system drawables for the two icons and this
        // library's strings for the ticker, title, body and dialog texts, each stored under its
        // KEY_* name.
        Bundle extraBundle = new Bundle();
        extraBundle.putInt(KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
        extraBundle.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
        extraBundle.putInt(KEY_TITLE, R.string.crash_notif_title);
        extraBundle.putInt(KEY_TEXT, R.string.crash_notif_text);
        extraBundle.putInt(KEY_ICON_INFO, android.R.drawable.ic_dialog_info);
        extraBundle.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
        extraBundle.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
        return extraBundle;
    }

    public String getReportPath() {
        return StringCipher.decode("");
    }

    /**
     * 获取上报地址uri
     */
    public Uri getReportUri() {
        // The URI is built by placing getReportPath() between a fixed prefix and a fixed suffix
        // and parsing the joined string.
        return Uri.parse(StringCipher.decode("") + getReportPath() + StringCipher.decode(""));
    }

    /**
     * 获取错误报告反馈机制
     */
    ReportingInteractionMode getInteractionMode() {
        // Always NOTIFICATION; initCrashReporter passes this mode to the config.
        return ReportingInteractionMode.NOTIFICATION;
    }
}
