// Stand-in for the Baidu mobads SDK: splash ad callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdPresent();

    void onLpClosed();
}
