/*
 * Keeps one TncManager per string ID behind a lazily created singleton, and routes URL filtering,
 * responses and errors to the manager registered for that ID. init must run for an ID before the
 * other calls can use it. It validates the TncContext, picks TncWebManager or TncDefaultManager
 * according to TncSupportChecker, and stores the result. Every public method is synchronized on
 * the singleton, so the map is only touched under that lock. Failed lookups in the routing calls
 * are swallowed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AdTncManager {

    private Map<String, TncManager> managers = new HashMap<>();

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static AdTncManager instance;

    private AdTncManager() {
    }

    public static AdTncManager getInstance() {
        if (instance == null) {
            synchronized (AdTncManager.class) {
                if (instance == null) {
                    instance = new AdTncManager();
                }
            }
        }
        return instance;
    }

    /**
     * 校验是否初始化
     */
    private void checkInitialized(String id) {
        if (managers.get(id) == null) {
            throw new IllegalArgumentException("The manager instance to ID is not initialized");
        }
    }

    private void checkContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not null");
        }
    }

    private TncManager getManager(String id) {
        checkId(id);
        checkInitialized(id);
        return managers.get(id);
    }

    private void checkId(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id must not null");
        }
    }

    private void checkDepend(TncContext depend) {
        if (depend == null) {
            throw new IllegalArgumentException("depend must not null");
        }
        checkContext(depend.getContext());
        checkId(depend.getId());
    }

    public synchronized void onResponse(String id, TncRequest req, TncResponse response) {
        StrategyLog.log("AdTNCSdk", "onResponse", id, "onResponse start");
        try {
            getManager(id).onResponse(req, response);
        } catch (Throwable ignore) {
        }
    }

    public synchronized void onError(String id, TncRequest req, Throwable e) {
        StrategyLog.log("AdTNCSdk", "onError", id, "onError start");
        try {
            getManager(id).onError(req, e);
        } catch (Throwable ignore) {
        }
    }

    /**
     * 初始化SDK
     *
     * @param depend 初始化依赖
     */
    public synchronized AdTncManager init(TncContext depend) {
        checkDepend(depend);

        // A second init with an already registered ID keeps the first manager and also skips the
        // tncEnabled update below.
        if (managers.containsKey(depend.getId())) {
            return this; // 重复初始化
        }
        TncManager manager;
        if (TncSupportChecker.isSupported(depend.getContext())) {
            manager = new TncWebManager();
        } else {
            manager = new TncDefaultManager();
        }
        manager.init(depend);
        // tncEnabled is a static flag, so the most recent new-ID init sets it for every ID.
        TncConfigKeys.tncEnabled = depend.isTncEnabled();
        managers.put(depend.getId(), manager);
        StrategyLog.log("AdTNCSdk", "init", depend.getId(), "init success");
        return this;
    }

    /**
     * 过滤url，出错时返回原url
     *
     * @param id       实例ID
     * @param urlStr   url字符串
     * @return 返回url
     */
    public synchronized String filterUrl(String id, String urlStr) {
        StrategyLog.log("AdTNCSdk", "filterUrl", id, "start filterUrl");
        try {
            // An empty or unregistered ID throws inside getManager and lands in the catch, so the
            // caller gets urlStr back unchanged.
            return getManager(id).filter(urlStr);
        } catch (Throwable ignore) {
            return urlStr;
        }
    }

}
