/*
 * Collects device data: web and HTTP user agents, install time, last known location, developer and
 * USB debugging switches, Android ID and IMEI. Several methods return an empty string, 0 or null
 * instead of throwing.
 */
package com.obraren.sceneadsdk.base.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.Utils;

/**
 * 设备信息
 */
public class Machine {

    public static String getUserAgentWeb() {
        try {
            // Any Throwable yields an empty string.
            return WebSettings.getDefaultUserAgent(Utils.getApp());
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getUserAgentHttp() {
        // Value of the http.agent system property, or empty when it is unset.
        return System.getProperty("http.agent", "");
    }

    public static long getInstallTime(Context context) {
        try {
            // firstInstallTime is in milliseconds since the epoch; any failure gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 最近一次定位的经纬度，没有权限或没有定位时为 null
     */
    @SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            // Only enabled providers are asked, and the first with a cached fix wins, without
            // comparing their ages.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Longitude comes first, then latitude.
                    return new double[]{location.getLongitude(), location.getLatitude()};
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no provider has a fix, or after any exception such as a missing location
        // permission.
        return null;
    }

    public static boolean isOpenDevelopmentSettings(Context context) {
        // Defaults to 0 when the setting is absent, which reads as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static String getDeviceAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null ? manager.getDeviceId() : null;
        } catch (Exception e) {
            // Any exception, such as a missing phone permission, gives null.
            return null;
        }
    }
}
