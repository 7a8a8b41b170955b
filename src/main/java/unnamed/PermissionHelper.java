/*
 * Requests runtime permissions but holds each one back for a day after its last request, storing
 * request times through SpHelper. requestPermissions drops permissions that are already granted or
 * were recently requested before asking the system. onRequestPermissionsResult must be fed the
 * activity's result; it records the request time for each returned permission and reports its
 * grant status to an optional callback. wasRecentlyRequested and recordRequestTime map each
 * permission to a timestamp key, and the first branch shares one key between two permissions.
 * There are also checks over the fixed PERMISSIONS list and an analytics event helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quavafen.stepaward.business.utils.SpHelper;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHelper {

    private static final String[] PERMISSIONS = new String[]{
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode("")
    };

    /**
     * Equals 86,400,000 ms. A permission whose stored request time is less than this far in the
     * past counts as recently requested.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1_000L;

    /**
     * onRequestPermissionsResult ignores any result whose request code differs from this one.
     */
    public static final int REQUEST_CODE = 1;

    public static void requestPermissions(Activity activity, String[] permissions) {
        try {
            List<String> needrequests = new ArrayList<>();

            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    if (!wasRecentlyRequested(permissions[i])) {
                        needrequests.add(permissions[i]);
                    }
                }
            }
            // Skips the system call when nothing is left, for example when every permission is
            // granted or was asked for within the last day.
            if (needrequests.size() < 1) {
                return;
            }
            ActivityCompat.requestPermissions(activity, needrequests.toArray(new String[needrequests.size()]), REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasMissingPermission(Context context) {
        for (String permission : PERMISSIONS) {
            // Counts a permission as missing only when it is not granted and its one-day hold has
            // passed, unlike hasAllPermissions, which checks grant state alone.
            if (!wasRecentlyRequested(permission) && isPermissionMissing(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void requestAllPermissions(Activity activity) {
        requestPermissions(activity, PERMISSIONS);
    }

    public static boolean isPermissionMissing(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionResultCallback callback) {
        if (requestCode == REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                final String permission = permissions[i];
                // The time is recorded whether or not the permission was granted, so a denied
                // permission is not asked for again for a day.
                recordRequestTime(permission);
                
                if (callback != null) {
                    // grantResults is read at the same index as permissions, so it must be at
                    // least as long as permissions.
                    boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    callback.onResult(permission, granted);
                }
            }
        }
    }

    public static boolean wasRecentlyRequested(String permission) {
        long currentTime = System.currentTimeMillis();
        long lastRequestTime;

        if (permission.equals(StringCipher.decode("")) || permission.equals(StringCipher.decode(""))) {
            lastRequestTime = SpHelper.getLong(StringCipher.decode(""));
            return currentTime - lastRequestTime < ONE_DAY_MILLIS;
        } else if (permission.equals(StringCipher.decode(""))) {
            lastRequestTime = SpHelper.getLong(StringCipher.decode(""));
            return currentTime - lastRequestTime < ONE_DAY_MILLIS;
        } else if (permission.equals(StringCipher.decode(""))) {
            lastRequestTime = SpHelper.getLong(StringCipher.decode(""));
            return currentTime - lastRequestTime < ONE_DAY_MILLIS;
        }
        // A permission that matches no branch has no stored time and is never held back.
        return false;
    }

    public static boolean hasAllPermissions(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends an analytics event with the permission string and the type as parameters; failures are
     * printed, not thrown.
     */
    public static void trackPermissionEvent(Context context, String permissions, String type) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringCipher.decode(""), permissions);
            params.put(StringCipher.decode(""), type);
            StatisticsManager.getInstance(context).trackEvent(StringCipher.decode(""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Permissions that match none of the branches are not recorded, which agrees with
     * wasRecentlyRequested returning false for them.
     */
    public static void recordRequestTime(String permission) {
        long currentTime = System.currentTimeMillis();
        
        if (permission.equals(StringCipher.decode("")) || permission.equals(StringCipher.decode(""))) {
            SpHelper.putLong(StringCipher.decode(""), currentTime);
        } else if (permission.equals(StringCipher.decode(""))) {
            SpHelper.putLong(StringCipher.decode(""), currentTime);
        } else if (permission.equals(StringCipher.decode(""))) {
            SpHelper.putLong(StringCipher.decode(""), currentTime);
        }
    }

    public interface PermissionKeys {
        String KEY_PRIMARY = StringCipher.decode("");
        String KEY_SECONDARY = StringCipher.decode("");
        String KEY_TERTIARY = StringCipher.decode("");
        String KEY_QUATERNARY = StringCipher.decode("");
    } 

    public interface PermissionResultCallback {
        void onResult(String permission, boolean granted);
    }
}
