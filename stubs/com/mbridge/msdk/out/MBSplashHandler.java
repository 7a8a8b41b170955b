// Stand-in for the Mintegral (mbridge) SDK: a splash ad whose preload reports loaded and whose show adds a view then dismisses.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class MBSplashHandler {

    private final Activity activity;
    private final MBridgeIds ids;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private String requestId;
    private View splashView;

    /**
     * canSkip and countDownS are dropped; the real splash uses them for its skip button and
     * countdown.
     */
    public MBSplashHandler(Activity activity, String placementId, String unitId, boolean canSkip, int countDownS) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long seconds) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void preLoad() {
        requestId = UUID.randomUUID().toString();
        handler.post(() -> {
            if (loadListener != null) {
                loadListener.onLoadSuccessed(ids, 1);
            }
        });
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    public void show(ViewGroup container) {
        handler.post(() -> {
            if (showListener == null) {
                return;
            }
            if (requestId == null) {
                showListener.onShowFailed(ids, "not loaded");
                return;
            }
            // The view is added and removed in one task, so the splash never stays up as the real
            // one does.
            splashView = new View(activity);
            container.addView(splashView);
            showListener.onShowSuccessed(ids);
            container.removeView(splashView);
            showListener.onDismiss(ids, 2);
        });
    }

    public void show(ViewGroup container, String token) {
        show(container);
    }

    public String getRequestId() {
        return requestId;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
