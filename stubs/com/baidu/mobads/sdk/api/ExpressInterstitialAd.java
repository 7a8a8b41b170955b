// Stand-in for the Baidu mobads SDK: an interstitial whose load reports loaded and whose show exposes then closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds, never onAdFailed or onNoAd; show only fires exposure then close, unlike
     * Baidu's SDK.
     */
    public void load() {
        handler.post(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        handler.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    public void biddingFail(String reason) {
    }
}
