// Stand-in for the Sigmob (windad) SDK: a splash ad whose load reports loaded and whose show adds a view then closes.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class WindSplashAD {

    private final Activity activity;
    private final WindSplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAdOnly() {
        handler.post(() -> {
            ready = true;
            listener.onSplashAdSuccessLoad();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * A blank View is shown and removed on the next main-loop turn without checking ready, so no
     * ad plays.
     */
    public void showAd(ViewGroup container) {
        ready = false;
        View splashView = new View(activity);
        container.addView(splashView);
        listener.onSplashAdSuccessPresent();
        handler.post(() -> {
            container.removeView(splashView);
            listener.onSplashClosed();
        });
    }
}
