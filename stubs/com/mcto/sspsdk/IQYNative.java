// Stand-in for the iQiyi ad SDK (sspsdk): loads ads and reports through the listener.
package com.mcto.sspsdk;

public interface IQYNative {

    void loadBannerAd(QyAdSlot slot, BannerAdListener listener);

    interface BannerAdListener {

        void onBannerAdLoad(IQyBanner banner);

        void onError(int errorCode);
    }
}
