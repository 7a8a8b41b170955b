/*
 * Keeps one application context, stored by the first init call that gets a non-null context; both
 * getters return null before that.
 */
package unnamed;

import android.content.Context;

/**
 * 统一AppContext获取入口
 */
public class AppContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context) {
        if (null != context && null == appContext) {
            appContext = context.getApplicationContext();
        }
    }
}
