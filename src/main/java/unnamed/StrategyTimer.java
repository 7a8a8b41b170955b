/*
 * Triggers the strategy in two ways. A main-thread timer calls triggerStrategy(false) once three
 * hours have passed since construction. triggerStrategy(true) fires whenever the app comes back
 * from the background. Foreground state is a count of started minus stopped activities, kept by
 * lifecycle callbacks registered in the constructor. Each trigger cancels and reschedules the
 * handler's message, so at most one is pending.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 定时策略
 */
public class StrategyTimer extends BaseTimerStrategy {
    private Handler timerHandler;
    private int activityCount; // 记录前台Activity数量
    private boolean inBackground; // 是否进入后台
    private long startTime;

    public StrategyTimer(TncContext tncContext) {
        super(tncContext);
        timerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                StrategyLogUtil.log("TimerStrategy", "timerHandler", "strategy trigger timer false");
                onTimerExpired();
            }
        };
        activityCount = 0;
        inBackground = false;
        startTime = System.currentTimeMillis();
        // Casts the application context from ContextProvider, so that provider must be ready
        // before construction.
        registerLifecycleCallbacks();
        resetTimer();
    }

    private void onAppReenter() {
        StrategyLogUtil.log("TimerStrategy", "appReenter", "strategy trigger focus true");
        cancelTimer();
        triggerStrategy(true);
        resetTimer();
    }

    private void cancelTimer() {
        timerHandler.removeCallbacksAndMessages(null);
    }

    private void resetTimer() {
        cancelTimer();
        // The delay is 3 hours plus one second (10,800,000 + 1,000 = 10,801,000 ms), so on expiry
        // the elapsed check against exactly 3 hours normally passes.
        timerHandler.sendEmptyMessageDelayed(1, 3 * 60 * 60 * 1000 + 1000);
    }

    // 注册Activity生命周期监听
    private void registerLifecycleCallbacks() {
        Application application = (Application) ContextProvider.get().getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Re-entry fires only on the start that follows a count of zero. onAppReenter runs
                // before inBackground is cleared.
                if (inBackground) {
                    onAppReenter();
                    inBackground = false;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Becomes true only when the last started activity stops.
                inBackground = (activityCount == 0);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void onTimerExpired() {
        long current = System.currentTimeMillis();
        // Elapsed time is measured from startTime, which is set once in the constructor and not
        // updated. After the first expiry, every later expiry also passes. When the check fails,
        // no new message is scheduled.
        if (current - startTime >= 3 * 60 * 60 * 1000) {
            triggerStrategy(false);
            resetTimer();
        }
    }

}
