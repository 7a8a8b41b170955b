// Stand-in for the Baidu mobads SDK: interstitial ad callbacks.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onVideoDownloadFailed();

    void onVideoDownloadSuccess();

    void onAdFailed(int code, String msg);

    void onADLoaded();

    void onAdClick();

    void onADExposed();

    void onADExposureFailed();

    void onAdClose();

    void onLpClosed();

    void onNoAd(int code, String msg);
}
