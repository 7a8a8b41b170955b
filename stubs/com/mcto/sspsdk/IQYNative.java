// Stand-in for the iQiyi ad SDK (sspsdk): loads ads and reports through the listener.
package com.mcto.sspsdk;

public interface IQYNative {

    void loadBannerAd(QyAdSlot slot, BannerAdListener listener);

    void loadSplashAd(QyAdSlot slot, SplashAdListener listener);

    interface BannerAdListener {

        void onBannerAdLoad(IQyBanner banner);

        void onError(int errorCode);
    }

    interface SplashAdListener {

        void onSplashAdLoad(IQySplash splash);

        void onError(int errorCode);

        void onTimeout();
    }
}
