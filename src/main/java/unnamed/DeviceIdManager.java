/*
 * Keeps a device id from the SmAntiFraud SDK in memory and in preferences, starting from the
 * stored value. init configures the SDK and registers a callback that stores each new valid id.
 * After init, getDeviceId starts background fetches until one returns a valid id, throttled by a
 * 2-second grace period after init and by a single in-flight fetch.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.utils.common.PreferenceHelper;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;

import java.util.HashSet;
import java.util.Set;

/**
 * 获取数美deviceId的工具类
 */
public class DeviceIdManager {

    private static final String deviceIdKey = StringCipher.decode("");

    private static final String organization = StringCipher.decode("");
    private static final String publicKey = StringCipher.decode("");
    /**
     * Starts from the stored value and is replaced only by a valid id that differs from it.
     */
    private volatile String deviceId = "";
    private boolean initialized = false;
    /**
     * Set only in init, so the 2-second window counts from init, not from the last fetch.
     */
    private long lastRefreshTime;
    private volatile boolean fetching = false;
    /**
     * Set only by fetchDeviceId; once true, no further fetches start.
     */
    private volatile boolean deviceIdValid = false;
    private static volatile DeviceIdManager instance;

    public DeviceIdManager() {
        // Reads the cached id, or "" when nothing is stored.
        deviceId = PreferenceHelper.getInstance(StringCipher.decode("")).getString(StringCipher.decode(""), "");
    }

    private void refreshDeviceIdIfNeeded() {
        // 初始化后 2 秒内不主动获取
        if (SystemClock.elapsedRealtime() - lastRefreshTime < 2000) {
            return;
        }
        if (fetching) {
            return;
        }
        if (deviceIdValid) {
            return;
        }

        // Set before handing off so later calls skip while this fetch runs; fetchDeviceId clears
        // it.
        fetching = true;
        CommonCachedExecutors.runInThread(() -> fetchDeviceId());
    }

    /**
     * 获取单例实例
     */
    public static DeviceIdManager getInstance() {
        // Double-checked locking; instance is volatile so another thread sees a fully constructed
        // object.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断 id 是否合法（非空且不以特定前缀开头）
     */
    private boolean isValidDeviceId(String id) {
        // Null and "" both fail, since TextUtils.isEmpty treats them alike.
        if (TextUtils.isEmpty(id)) return false;
        return !id.startsWith(StringCipher.decode(""));
    }

    private void fetchDeviceId() {
        String fetchedId = SmAntiFraud.getDeviceId();
        // A null result fails the check, and the && below then skips equals.
        boolean valid = isValidDeviceId(fetchedId);
        // 只要拿到合法 id 就设 deviceIdValid=true 保证不再继续请求SDK
        if (valid) {
            deviceIdValid = true;
        }
        // Preferences are written only when the id actually changes.
        if (valid && !fetchedId.equals(deviceId)) {
            deviceId = fetchedId;
            PreferenceHelper.getInstance(StringCipher.decode("")).putString(deviceIdKey, fetchedId);
        }
        fetching = false;
    }

    /**
     * 获取deviceId
     * 已初始化时，若尚未拿到合法 id，则在后台线程中尝试重新获取
     *
     * @return 当前缓存的 deviceId，可能为空字符串
     */
    public String getDeviceId() {
        // Before init, or when init returned on an empty key, only the cached value is returned
        // and nothing is fetched.
        if (initialized){
            refreshDeviceIdIfNeeded();
        }
        return deviceId;
    }

    /**
     * 初始化数美SDK
     */
    public void init(Context context, String smsKey) {
        // Returns without setting initialized, so getDeviceId never fetches.
        if (TextUtils.isEmpty(smsKey)) {
            return;
        }

        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(organization);
        option.setAppId(smsKey);
        option.setPublicKey(publicKey);

        // 设置不采集的信息项
        Set<String> set = new HashSet<>();
        set.add(StringCipher.decode(""));
        set.add(StringCipher.decode(""));
        option.setNotCollect(set);
        SmAntiFraud.create(context, option);
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String deviceId) {
                // Stores a valid new id but does not set deviceIdValid.
                if (isValidDeviceId(deviceId) && !deviceId.equals(DeviceIdManager.this.deviceId)) {
                    DeviceIdManager.this.deviceId = deviceId;
                    PreferenceHelper.getInstance(StringCipher.decode("")).putString(StringCipher.decode(""), deviceId);
                }
            }
            @Override
            public void onError(int code) {
            }
        });
        // Set last, so the throttle window starts once the SDK is created and the callback
        // registered.
        lastRefreshTime = SystemClock.elapsedRealtime();
        initialized = true;
    }

}
