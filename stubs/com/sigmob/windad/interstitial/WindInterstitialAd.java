// Stand-in for the Sigmob (windad) SDK: an interstitial whose load reports loaded and whose show plays through to close.
package com.sigmob.windad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindInterstitialAd {

    protected final WindInterstitialAdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(Activity activity, WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This always reports success on the next main-loop turn without any request, so the load
     * error callbacks never fire here.
     */
    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdPreLoadSuccess(request.getPlacementId());
                listener.onInterstitialAdLoadSuccess(request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Start, end and close all fire together, and nothing is displayed.
     */
    public void show(Activity activity, HashMap<String, Object> options) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            String id = request.getPlacementId();
            if (!ready) {
                listener.onInterstitialAdPlayError(new WindAdError(-1, "not ready"), id);
                return;
            }
            ready = false;
            listener.onInterstitialAdPlayStart(id);
            listener.onInterstitialAdPlayEnd(id);
            listener.onInterstitialAdClosed(id);
        });
    }
}
