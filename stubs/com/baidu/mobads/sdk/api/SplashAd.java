// Stand-in for the Baidu mobads SDK: a splash ad whose load reports loaded and whose show presents then dismisses.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /**
     * The container is ignored and nothing is drawn into it, whereas the real SDK renders the
     * splash there.
     */
    public void show(ViewGroup container) {
        handler.post(() -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason) {
    }

    public void destroy() {
    }
}
