/*
 * Tracks whether the app is in the foreground. init registers one ActivityLifecycleCallbacks with
 * the Application and counts started activities. Listeners added through register get create and
 * destroy events for every activity. They also get backToApp when the count rises from 0 to 1 and
 * leaveApp when it falls back to 0. Listeners live in a static copy-on-write list, so they can be
 * added before init and changed while events are being delivered.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用前后台状态：监听 Activity 生命周期，切到后台或回到前台时通知监听者
 */
public final class AppStateHelper {

    public interface AppStateListener {

        void onActivityCreated(Activity activity);

        void onActivityDestroyed(Activity activity);

        void backToApp(Activity activity);

        void leaveApp(Activity activity);
    }

    private static final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    private static int startedCount;

    private static boolean initialized;

    public static synchronized void init(Application application) {
        // Repeated calls return early, so the callbacks are registered only once and no event is
        // delivered twice.
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (AppStateListener listener : listeners) {
                    listener.onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Only the step from no started activity to one counts as returning to the app.
                // Further activities starting on top do not notify anyone.
                if (startedCount == 1) {
                    for (AppStateListener listener : listeners) {
                        listener.backToApp(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When moving from activity A to activity B, B starts before A stops. The count
                // goes from 1 to 2 and back to 1, so neither leaveApp nor backToApp fires.
                startedCount--;
                if (startedCount == 0) {
                    for (AppStateListener listener : listeners) {
                        listener.leaveApp(activity);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (AppStateListener listener : listeners) {
                    listener.onActivityDestroyed(activity);
                }
            }
        });
    }

    public static void register(AppStateListener listener) {
        // The contains check stops a listener from being added twice, so it receives each event
        // only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(AppStateListener listener) {
        listeners.remove(listener);
    }
}
