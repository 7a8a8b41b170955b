// Stand-in for the Baidu mobads SDK: a reward video whose load reports loaded and whose show plays through to close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {

    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void load() {
        handler.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        handler.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            // The reward is always verified and the close reports full play with no video shown,
            // unlike the real SDK, where both depend on the viewing.
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason) {
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean verify);

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdClose(float playScale);

        void onAdLoaded();

        void onAdSkip(float playScale);
    }
}
