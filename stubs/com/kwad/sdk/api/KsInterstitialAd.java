// Stand-in for the Kuaishou (kwad) SDK: an interstitial whose show reports shown then closed.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsInterstitialAd {

    private final AdTemplate adTemplate = new AdTemplate();
    private AdInteractionListener listener;
    private int bidEcpm;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setBidEcpm(int bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public int getECPM() {
        return 0;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        // Every callback fires at once in one UI task; the real SDK waits for the video to play
        // and the user to close it.
        activity.runOnUiThread(() -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
            listener.onAdClosed();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();

        void onAdClosed();
    }
}
