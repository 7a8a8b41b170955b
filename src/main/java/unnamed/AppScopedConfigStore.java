/*
 * Keeps one config store per name for the whole process. The first request for a name builds an
 * AppScopedConfigStoreImpl and later requests reuse it, while subclasses supply error handling,
 * stream loading and key-value setting.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class AppScopedConfigStore implements AppResources {
    /**
     * Registry keyed by store name, read and written only while holding sLock.
     */
    private static final Map<String, AppScopedConfigStore> sInstances = new HashMap();
    private static final Object sLock = new Object();

    /**
     * The context matters only when the name is first seen; later calls with that name get the
     * cached store whatever context is passed.
     */
    public static AppScopedConfigStore getInstance(Context context, String name) {
        synchronized(sLock) {
            AppScopedConfigStore instance = (AppScopedConfigStore)sInstances.get(name);
            if (instance == null) {
                instance = new AppScopedConfigStoreImpl(context, name);
                sInstances.put(name, instance);
            }

            return instance;
        }
    }

    public static AppScopedConfigStore getDefaultInstance(Context ctx) {
        // Falls back to the given context when there is no application context, and uses the
        // package name as the registry key.
        Context appCtx = ctx.getApplicationContext();
        if (appCtx == null) {
            appCtx = ctx;
        }

        return getInstance(appCtx, appCtx.getPackageName());
    }

    public abstract void setErrorHandler(ErrorHandler errorHandler);

    public abstract void loadFromStream(InputStream inputStream);

    public abstract void setCallback(StreamProvider streamProvider);

    public abstract void setValue(String key, String value);
}
