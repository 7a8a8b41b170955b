/*
 * Holds the process-wide settings singleton, which reports app and SDK version details to a
 * settings service and passes settings updates on to registered listeners. Startup runs from
 * initDelayed or initSync through ensureInit to init, which creates the instance, posts the app
 * info and switches the client on. Updates arrive through oNotify from the settings store. They
 * are cached in a static field so that listeners registered later still receive them. The static
 * listener list and cache are guarded by the class lock in addListener and oNotify.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager implements SettingsListener {
    private static SettingsManager instance;
    private static String TAG = "TTVideoSettingManager";
    private static ArrayList<SettingsUpdateListener> listeners = new ArrayList<>();
    private static JSONObject cachedSettings = null;
    private ApiClient apiClient;
    private Context context;
    private SettingsStore settingsStore;

    /**
     * Does nothing before getInstance has created the singleton. Upload is switched off on every
     * call, while the enabled flag follows z.
     */
    public static void setEnabled(boolean z) {
        SettingsManager settingsManager = instance;
        if (settingsManager != null) {
            settingsManager.apiClient.setUploadEnabled(false);
            instance.apiClient.setEnabled(z);
        }
    }

    /**
     * Packs a dotted version into one int, with two decimal digits for each later part: "1.2.3"
     * gives 1, then 1*100+2=102, then 102*100+3=10203. Null or empty input gives 0. A non-numeric
     * part throws NumberFormatException, which the catch in reportAppInfo swallows for that SDK
     * entry.
     */
    private static int parseVersion(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        String[] split = str.split("\\.");
        if (split.length <= 0) {
            return 0;
        }
        int i = 0;
        for (int i2 = 0; i2 < split.length; i2++) {
            if (i2 == 0) {
                i = Integer.parseInt(split[i2]);
            } else {
                i = (i * 100) + Integer.parseInt(split[i2]);
            }
        }
        return i;
    }

    private static void reportAppInfo() {
        if (instance == null) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        // The aid must parse as a long; otherwise NumberFormatException leaves this method and
        // nothing is posted.
        hashMap.put("aid", Long.parseLong(AppInfo.getAid()));
        hashMap.put("app_name", AppInfo.getAppName());
        if (AppInfo.getDeviceHelper() != null) {
            String deviceId = AppInfo.getDeviceHelper().getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                hashMap.put("device_id", deviceId);
            }
        }
        if (AppInfo.getRegion() != null) {
            if (AppInfo.getRegion().equals("china")) {
                hashMap.put("region", "cn-north-1");
            } else if (AppInfo.getRegion().equals("amercia")) {
                hashMap.put("region", "us-east-1");
            }
        }
        // Each listed SDK's version is read by reflection from its static VERSION_NAME field. An
        // SDK whose class is absent throws and is skipped, so only SDKs that are present add a
        // key.
        for (SdkVersionTable.VersionInfo versionInfo : SdkVersionTable.SDK_VERSIONS) {
            try {
                Field field = Class.forName(versionInfo.packageName + "." + versionInfo.className).getField("VERSION_NAME");
                field.setAccessible(true);
                String str = (String) field.get(null);
                if (!TextUtils.isEmpty(str)) {
                    hashMap.put(versionInfo.versionField, parseVersion(str));
                }
            } catch (Exception unused) {
            }
        }
        // Sends the collected map wrapped under ApiClient.DATA_KEY via postParams.
        instance.postParams(hashMap);
    }

    /**
     * Lazily creates the singleton under the class lock; the context passed on the first call is
     * the one kept.
     */
    public static synchronized SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
        return instance;
    }

    /**
     * Order matters: reportAppInfo returns at once if the instance does not exist yet, so
     * getInstance must run first.
     */
    private static void init(Context context) {
        getInstance(context);
        reportAppInfo();
        setEnabled(true);
    }

    private void postParams(final Map<String, Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ApiClient.DATA_KEY, map);
        this.apiClient.post(hashMap);
    }

    /**
     * Defers initialization by 3000 ms on the main thread, using the application context from
     * AppInfo.
     */
    public static void initDelayed() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                SettingsManager.initSync(AppInfo.getContext());
            }
        }, 3000L);
    }

    /**
     * A listener registered after settings have arrived gets the cached JSON immediately, before
     * it is added. A listener already in the list is not added twice.
     */
    public static void addListener(SettingsUpdateListener settingsUpdateListener) {
        synchronized (SettingsManager.class) {
            JSONObject jSONObject = cachedSettings;
            if (jSONObject != null) {
                settingsUpdateListener.onUpdated(jSONObject);
            }
            if (listeners != null && !listeners.contains(settingsUpdateListener)) {
                listeners.add(settingsUpdateListener);
            }
        }
    }

    /**
     * Runs init when there is no device helper or the device id is already known. When the helper
     * exists but the id is empty, it only requests the id, and this method does not call init.
     */
    private static void ensureInit(Context context) {
        if (AppInfo.getDeviceHelper() == null) {
            init(context);
        } else if (TextUtils.isEmpty(AppInfo.getDeviceHelper().getDeviceId())) {
            AppInfo.getDeviceHelper().requestDeviceId(new ResultCallback() {
            });
        } else {
            init(context);
        }
    }

    static void initSync(Context context) {
        ensureInit(context);
    }

    /**
     * Automatic sync on the store is turned off and this manager subscribes to it. If the store
     * throws JSONException, settingsStore stays null and this manager is never subscribed.
     */
    private SettingsManager(Context context) {
        this.context = context;
        this.apiClient = ApiClient.getInstance(context);
        ApiClient.setBaseHost("vas-hl-x.snssdk.com");
        try {
            this.settingsStore = SettingsStore.getInstance(this.context);
            this.settingsStore.setAutoSync(false);
            this.settingsStore.addListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only code 0. The store's current settings replace the cache and are pushed to every
     * listener while the class lock is held, so addListener cannot interleave. A null settings
     * object stops delivery.
     */
    @Override // unnamed.SettingsListener
    public void oNotify(int i) {
        if (i == 0) {
            synchronized (SettingsManager.class) {
                cachedSettings = this.settingsStore.settings;
                if (cachedSettings == null) {
                    return;
                }
                Logger.log(TAG, "settings update json:" + cachedSettings.toString());
                if (listeners == null) {
                    return;
                }
                for (SettingsUpdateListener next : listeners) {
                    next.onUpdated(cachedSettings);
                }
            }
        }
    }
}
