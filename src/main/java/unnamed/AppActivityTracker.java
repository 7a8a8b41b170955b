/*
 * Measures how long an AppActivity lives, from creation to destruction, and reports that span as a
 * statistics event. Creation stores the current time in a map under the AppActivity class name,
 * and destruction reads it back, subtracts it from the current time and sends the difference with
 * the shared config. The key is the class name rather than the instance, so a second AppActivity
 * created before the first is destroyed overwrites the stored start time. Every other lifecycle
 * callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.HashMap;
import java.util.Map;

public final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every tracker instance sends whatever config was last passed to setConfig; if
     * setConfig was never called, null is what gets passed to the request builder.
     */
    private static ContentConfig config;
    /**
     * Holds at most one entry, keyed by the AppActivity class name and holding a creation time in
     * epoch milliseconds.
     */
    private final Map<String, Long> activityEnterTimes = new HashMap<>();

    public static void setConfig(ContentConfig config) {
        AppActivityTracker.config = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof AppActivity) {
            activityEnterTimes.put(AppActivity.class.getName(),
                    System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof AppActivity) {
            final Long enterTime = activityEnterTimes.get(AppActivity.class.getName());
            // With no stored start time, zero is subtracted and the duration becomes the full
            // epoch time; otherwise, for example, created at 1000 and destroyed at 4500 gives 3500
            // ms.
            final long browseTime = System.currentTimeMillis() - (enterTime == null ? 0L : enterTime);
            ContentStatistics.newRequest("Hummer_LP_info_impression")
                    .config(config)
                    .put("browse_duration", browseTime)
                    .request23();
        }
    }
}
